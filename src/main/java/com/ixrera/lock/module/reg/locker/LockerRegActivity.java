/*
 * Runs the smart-lock registration screen, a form of phone number, verification code and password
 * whose register button is enabled only when the phone is valid, both other fields are non-empty
 * and the agreement box is checked. LockerRegActivity_ViewBinding wires the widgets and click
 * handlers into this activity. LockerRegPresenter reads the form back through getSubtitle,
 * getSettingTitle and getHint, and calls back reset, clearSession and updateSetting. The
 * countDownTimer field is shared between the code-request flow and updateRegState, so text edits
 * cannot re-enable the get-code button while a countdown runs.
 */
package com.ixrera.lock.module.reg.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.data.CountdownTimer;
import app.util2.PhoneUtils;
import app.ui.setting.SettingPresenter;
import app.util.ResUtils;

import app.core.lock.ui.dialog.UserProtocolDialog;

import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.reg.countrycode.CountryCodeActivity;
import com.ixrera.lock.module.reg.qrbind.QruserBindActivity;
import com.ixrera.xiaoyu.R;

/**
 * 名称：智能锁注册
 */
public class LockerRegActivity extends YMBaseActivity<LockerRegPresenter> implements SettingPresenter, CountdownTimer.CountdownListener {
    @BindView(R.id.txtCountryName)
    public TextView txtCountryName;
    @BindView(R.id.txtCountryCode)
    public TextView txtCountryCode;
    @BindView(R.id.editMobilePhone)
    public EditText editMobilePhone;
    @BindView(R.id.editCheckcode)
    public EditText editCheckcode;
    @BindView(R.id.btnGetCheckcode)
    public Button btnGetCheckcode;
    @BindView(R.id.editPassword)
    public EditText editPassword;
    @BindView(R.id.cboxUserAgreement)
    public CheckBox cboxUserAgreement;
    @BindView(R.id.txtUserProtocol)
    public TextView txtUserProtocol;
    @BindView(R.id.btnReg)
    public Button btnReg;

    /**
     * Non-null only while a verification-code countdown exists: reset creates it, onFinish nulls
     * it, and updateRegState checks it before touching the get-code button.
     */
    public CountdownTimer countDownTimer;

    @Override
    public LockerRegPresenter createPresenter() {
        return new LockerRegPresenter(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // One watcher is shared by the phone, code and password fields, so an edit in any of them
        // re-evaluates both buttons after the text has changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshButtons(LockerRegActivity.this);
            }
        };

        editMobilePhone.addTextChangedListener(watcher);
        editCheckcode.addTextChangedListener(watcher);
        editPassword.addTextChangedListener(watcher);

        // The presenter parses the "qrinfo" extra; if that yields no QRInfo, it shows an error and
        // calls clearSession, which finishes this activity before the form is used.
        readQrInfo();
    }

    /**
     * Static relay used by the anonymous watcher; it only forwards to updateRegState on the given
     * instance.
     */
    public static void refreshButtons(LockerRegActivity me) {
        me.updateRegState();
    }

    public void readQrInfo() {
        String info = getIntent().getStringExtra("qrinfo");
        presenter.parseQrInfo(info);
    }

    /**
     * Example: a valid phone, code "1234", an empty password and the box checked leave btnReg
     * disabled because bEmpPass is true; the get-code button follows phone validity alone.
     */
    public final void updateRegState() {
        boolean valid = PhoneUtils.isPhoneNumber(editMobilePhone.getText());
        // While a countdown runs, onTick owns the get-code button's enabled state, so a valid
        // phone must not switch it back on here.
        if (countDownTimer == null) {
            btnGetCheckcode.setEnabled(valid);
        }

        boolean bEmpCode = TextUtils.isEmpty(editCheckcode.getText());
        boolean bEmpPass = TextUtils.isEmpty(editPassword.getText());
        boolean bAgree = cboxUserAgreement.isChecked();

        btnReg.setEnabled(valid && !bEmpCode && !bEmpPass && bAgree);
    }

    /**
     * Toggling the agreement box changes no text, so the watcher never fires; this re-evaluation
     * is what lets the box enable or disable registration.
     */
    @OnCheckedChanged(R.id.cboxUserAgreement)
    public void checkChange(CompoundButton view, boolean b) {
        updateRegState();
    }

    /*--------------------------interface SettingPresenter----------------------------*/
    @Override
    public void clearSession() {
        // The presenter calls this when the QR extra cannot be parsed, so the screen closes
        // instead of allowing registration without QR data.
        finish();
    }

    /**
     * The presenter reads the phone number from here, the code from getSettingTitle and the
     * password from getHint; each returns the raw field text without trimming.
     */
    @Override
    public String getSubtitle() {
        return editMobilePhone.getText().toString();
    }

    @Override
    public String getSettingTitle() {
        return editCheckcode.getText().toString();
    }

    @Override
    public String getHint() {
        return editPassword.getText().toString();
    }


    @Override
    public void updateSetting(String json, String qrjson) {
        // Called after a successful registration with the server's JSON and the re-serialized QR
        // info. Finishing afterwards means Back does not return to the filled-in form.
        Intent intent = new Intent(this, QruserBindActivity.class);
        intent.putExtra("regJson", json);
        intent.putExtra("qrJson", qrjson);
        startActivity(intent);
        finish();
    }

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorMainBg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_locker_reg;
    }

    @OnClick(R.id.btnGetCheckcode)
    public void checkcodeEvent() {
        presenter.requestCheckcode();
    }

    @OnClick(R.id.btnReg)
    public void registerEvent() {
        presenter.register();
    }

    @OnClick({R.id.txtCountryName, R.id.txtCountryCode})
    public void toSelectCountry() {
        Intent intent = new Intent(getContext2(), CountryCodeActivity.class);
        // The request code 10001 must match the check in onActivityResult, or the chosen country
        // is ignored.
        startActivityForResult(intent, 10001);
    }

    public void setCountryName(String name) {
        txtCountryName.setText(name);
    }

    public void setCountryCode(String code) {
        // The code is wrapped by the format_country_code string resource before display, not shown
        // as received.
        String str = ResUtils.getFormattedString(this, R.string.format_country_code, code);
        txtCountryCode.setText(str);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the country picker is applied; a cancelled picker or a null data
        // intent leaves the current country unchanged.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String country_name = data.getStringExtra("name");
                String country_code = data.getStringExtra("code");
                setCountryName(country_name);
                setCountryCode(country_code);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the timer keeps it from calling onTick or onFinish on views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.stopCountdown();
        }

        super.onDestroy();
    }

    /*-------------------------------CountdownListener-----------------------------*/
    @Override
    public void onTick(int seconds) {
        // Disabled again on every tick because updateRegState leaves this button alone while the
        // timer exists; the label shows the remaining seconds.
        btnGetCheckcode.setEnabled(false);
        String str = ResUtils.getFormattedString(this, R.string.format_count_down, seconds);
        btnGetCheckcode.setText(str);
    }

    @Override
    public void onFinish() {
        // Nulling the timer hands control of the button back to updateRegState and makes the next
        // reset build a fresh timer. The button is re-enabled here without checking the phone
        // text.
        countDownTimer.stopCountdown();
        countDownTimer = null;

        btnGetCheckcode.setEnabled(true);
        btnGetCheckcode.setText(R.string.get_checkcode);
    }

    @Override
    public void reset() {
        // Called by the presenter after a successful code request. The 60-second timer is created
        // once and reused, so a call during a running countdown calls start on the same instance.
        if (countDownTimer == null) {
            countDownTimer = new CountdownTimer(60);
            countDownTimer.setOnCountdownListener(this);
        }

        countDownTimer.start();
    }

    @OnClick(R.id.txtUserProtocol)
    public void toUserProtocol() {
        new UserProtocolDialog(this).show();
    }
}
