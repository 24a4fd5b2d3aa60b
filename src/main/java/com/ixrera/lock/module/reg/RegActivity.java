/*
 * Collects the phone number for registration and hands the flow to RegPresenter, which calls back
 * through RegView. The next button asks the presenter to check the phone. onPhoneChecked then
 * either asks the presenter to submit the registration when a code is needed, and waits for
 * onPhoneVerified, or opens the setting step straight away. Both paths end in openSettingStep,
 * which passes the phone and a countdown flag and finishes this screen.
 */
package com.ixrera.lock.module.reg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.lock.ui.dialog.UserProtocolDialog;
import app.module.reg.RegView;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.reg.setting.SettingRegActivity;
import com.ixrera.xiaoyu.R;

/**
 * Phone step of registration: the phone is checked with the server, a verification code is sent
 * when the phone needs one, and the setting step opens with the phone.
 */
public class RegActivity extends YMBaseActivity<RegPresenter> implements RegView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.editMobilePhone)
    public EditText editMobilePhone;
    @BindView(R.id.cboxUserAgreement)
    public CheckBox cboxUserAgreement;
    @BindView(R.id.txtUserProtocol)
    public TextView txtUserProtocol;
    @BindView(R.id.btnNext)
    public Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    public RegPresenter createPresenter() {
        return new RegPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.register, backClickListener);
    }

    @OnClick(R.id.btnNext)
    public void onNextStep() {
        presenter.checkPhoneAndSendCode();
    }

    @OnClick(R.id.txtUserProtocol)
    public void showUserProtocol() {
        UserProtocolDialog dialog = new UserProtocolDialog(this);
        dialog.show();
    }

    @Override
    public String getPhoneInput() {
        // Surrounding spaces are trimmed, so " 138 " is read as "138".
        return editMobilePhone.getText().toString().trim();
    }

    @Override
    public boolean isProtocolAgreed() {
        return cboxUserAgreement.isChecked();
    }

    /**
     * A phone that needs a code first gets one sent; a white-listed phone goes on at once without
     * the code row.
     */
    @Override
    public void onPhoneChecked(String phone, boolean needCode) {
        if (needCode) {
            presenter.submitRegister();
        } else {
            openSettingStep(phone, false);
        }
    }

    /**
     * The code was sent, so the setting step starts its countdown.
     */
    @Override
    public void onPhoneVerified() {
        // The phone is read again from the field, so it is the trimmed text at the time of this
        // callback, not a value handed over by the presenter.
        openSettingStep(getPhoneInput(), true);
    }

    public void openSettingStep(String phone, boolean countDown) {
        Intent intent = new Intent(this, SettingRegActivity.class);
        intent.putExtra("phone", phone);
        // countDown is true only on the path where a code was sent; the white-listed path passes
        // false.
        intent.putExtra("countDown", countDown);
        startActivity(intent);
        finish();
    }
}
