/*
 * Presenter actions of the phone registration step, taking no arguments and returning nothing.
 */
package app.module.reg;

/**
 * Registration by phone: check the phone and send a verification code, then submit the phone for
 * verification.
 */
public interface RegContract {

    void checkPhoneAndSendCode();

    void submitRegister();
}
