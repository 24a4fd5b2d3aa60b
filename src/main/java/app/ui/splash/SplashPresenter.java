/*
 * Splash contract that declares nothing beyond what SessionView provides.
 */
package app.ui.splash;

import app.base.SessionView;

public interface SplashPresenter extends SessionView {
}
