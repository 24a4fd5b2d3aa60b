/*
 * Phone number and SMS code login page whose buttons pass work to PhonemsgLoginPresenter and whose
 * getters feed it the input. The login button is enabled only while the phone field holds a valid
 * number and the code field is not empty, and this is rechecked after every edit. When the
 * presenter reports that a code was sent, it calls login(), which starts a 60 second countdown
 * that keeps the send button disabled until onFinish. A successful login is handed to the listener
 * given in newInstance, and quick registration is opened for a result with request code 10003.
 */
package com.ixrera.lock.module.login.phonelogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResUtils;
import app.base.SessionViewBase;
import app.login.form.LoginFormView;
import app.data.CountdownTimer;
import app.util2.PhoneUtils;

import com.ralbedex.sharedata.LoginData;
import com.ixrera.lock.module.login.LoginActivity;
import com.ixrera.lock.module.reg.RegActivity;
import com.ixrera.xiaoyu.R;

public class PhonemsgLoginFragment extends SessionViewBase<PhonemsgLoginPresenter> implements LoginFormView, CountdownTimer.CountdownListener {

    @BindView(R.id.editMobilePhone)
    public EditText editMobilePhone;

    @BindView(R.id.editCheckcode)
    public EditText editCheckcode;

    @BindView(R.id.btnGetCheckcode)
    public Button btnGetCheckcode;

    @BindView(R.id.btnLogin)
    public Button btnLogin;

    @BindView(R.id.txtQuickRegister)
    public TextView txtQuickRegister;

    @BindView(R.id.txtForgetPassword)
    public TextView txtForgetPassword;

    @OnClick(R.id.btnGetCheckcode)
    public void checkCodeEvent() {
        presenter.requestCheckCode();
    }


    /**
     * Set only through newInstance or setOnLoginSuccessEvent; if it is still null, showLoginData
     * does nothing.
     */
    public LoginActivity.LoginSuccessListener loginSuccessListener;
    /**
     * Created on the first successful code request, reused for later requests and released in
     * onDestroy.
     */
    public CountdownTimer countdownTimer;

    public static PhonemsgLoginFragment newInstance(LoginActivity.LoginSuccessListener listener) {
        PhonemsgLoginFragment fragment = new PhonemsgLoginFragment();
        fragment.setOnLoginSuccessEvent(listener);
        return fragment;
    }

    @Override
    public PhonemsgLoginPresenter createPresenter() {
        return new PhonemsgLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phonemsg_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // One watcher serves both fields, so editing either one re-evaluates the login button.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged(PhonemsgLoginFragment.this);
            }
        };

        editMobilePhone.addTextChangedListener(watcher);
        editCheckcode.addTextChangedListener(watcher);
    }

    public static void onInputChanged(PhonemsgLoginFragment fragment) {
        fragment.refreshLoginButton();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no further ticks reach the send button after the fragment is
        // destroyed, and drops the timer.
        if (countdownTimer != null) {
            countdownTimer.stopCountdown();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onTick(int second) {
        // The button is disabled on every tick so another code cannot be requested until onFinish;
        // the label shows the remaining seconds through format_count_down.
        btnGetCheckcode.setEnabled(false);
        String text = ResUtils.getFormattedString(getContext2(), R.string.format_count_down, second);
        btnGetCheckcode.setText(text);
    }

    @Override
    public void onFinish() {
        // Re-enables sending and restores the original label once the countdown ends.
        btnGetCheckcode.setEnabled(true);
        btnGetCheckcode.setText(R.string.get_checkcode);
    }

    public void setOnLoginSuccessEvent(LoginActivity.LoginSuccessListener listener) {
        this.loginSuccessListener = listener;
    }

    @OnClick(R.id.btnLogin)
    public void loginEvent() {
        presenter.login();
    }

    @OnClick(R.id.txtQuickRegister)
    public void toQuickRegInterface() {
        // 10003 is the same request code that LoginActivity checks before going to the main screen
        // after registration.
        startActivityForResult(new Intent(getContext2(), RegActivity.class), 10003);
    }

    @Override
    public String getAccount() {
        return editMobilePhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return editCheckcode.getText().toString();
    }

    /**
     * Called by the presenter once a check code has been sent; it starts the 60 second resend
     * countdown and creates the timer on first use.
     */
    @Override
    public void login() {
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimer(60);
            countdownTimer.setOnCountdownListener(this);
        }
        countdownTimer.start();
    }

    @Override
    public void showLoginData(LoginData loginData) {
        if (loginSuccessListener != null) {
            loginSuccessListener.onLoginSuccess(loginData);
        }
    }

    /**
     * An empty code field keeps the button disabled whatever the number. Once PhoneUtils accepts
     * the number, a code of any length enables the button.
     */
    public final void refreshLoginButton() {
        String account = getAccount();
        String password = getPassword();
        boolean valid = PhoneUtils.isPhoneNumber(account) && !TextUtils.isEmpty(password);
        btnLogin.setEnabled(valid);
    }
}
