/*
 * Extends SessionView to show a LoginData, return the typed account and password, and trigger
 * login.
 */
package app.login.form;

import app.base.SessionView;

import com.ralbedex.sharedata.LoginData;

public interface LoginFormView extends SessionView {
    void showLoginData(LoginData loginData);

    String getAccount();

    String getPassword();

    void login();
}
