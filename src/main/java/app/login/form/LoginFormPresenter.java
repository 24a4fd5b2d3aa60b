package app.login.form;

import app.base.AppMarker;

/**
 * Declares no members; it only ties the login form to the AppMarker type.
 */
public interface LoginFormPresenter extends AppMarker {
}
