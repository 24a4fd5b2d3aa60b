/*
 * The presenter reads the phone and the protocol consent from this view and reports back through
 * onPhoneChecked for the check and onPhoneVerified for the submit.
 */
package app.module.reg;

import app.base.SessionView;

/**
 * Phone step of registration: the phone typed in, whether the user protocol is agreed, and the
 * outcome of the phone check and of the verification.
 */
public interface RegView extends SessionView {

    String getPhoneInput();

    boolean isProtocolAgreed();

    /**
     * The phone may register; needCode is false for a phone on the server's white list, which
     * needs no verification code.
     */
    void onPhoneChecked(String phone, boolean needCode);

    void onPhoneVerified();
}
