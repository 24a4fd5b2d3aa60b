package app.login.form;

import app.base.AppMarker;

/**
 * Phone login form: request an SMS code for the phone typed in, then log in with phone and code.
 */
public interface LoginFormPresenter extends AppMarker {

    void requestCheckCode();

    void login();
}
