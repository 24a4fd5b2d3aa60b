/*
 * Extends SessionView to show a LoginData and supply the entered account and code.
 */
package app.login.register;

import app.base.SessionView;

import com.ralbedex.sharedata.LoginData;

public interface RegisterView extends SessionView {
    String getAccount();

    void showRegisterData(LoginData loginData);

    String getCode();
}
