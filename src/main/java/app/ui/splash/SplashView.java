/*
 * Splash view type that declares no members beyond what AppMarker brings.
 */
package app.ui.splash;

import app.base.AppMarker;

public interface SplashView extends AppMarker {
}
