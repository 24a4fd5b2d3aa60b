/*
 * Login contract that adds login navigation, dialog dismissal and text display to SessionView.
 */
package app.ui.login;

import app.base.SessionView;

public interface LoginPresenter extends SessionView {
    void toLoginInterface();

    void dismissDialog();

    void showText(String text);
}
