/*
 * Logout contract whose only addition to SessionView is the move to login.
 */
package app.ui.logout;

import app.base.SessionView;

public interface LogoutPresenter extends SessionView {
    void toLoginInterface();
}
