/*
 * Register contract that adds code-error and message display and hiding of loading to SessionView.
 */
package app.ui.register;

import app.base.SessionView;

public interface RegisterPresenter extends SessionView {
    void showCodeError(String message);

    void showMessage(String message);

    void hideLoading();
}
