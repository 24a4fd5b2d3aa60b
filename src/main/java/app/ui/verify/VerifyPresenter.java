/*
 * Verify contract that declares nothing beyond what SessionView provides.
 */
package app.ui.verify;

import app.base.SessionView;

public interface VerifyPresenter extends SessionView {
}
