/*
 * Runs the registration screen. On first start it sends the user to scan the lock's QR code,
 * finishes if no code comes back, and passes a scanned code to the presenter. Typing in the phone,
 * check code and password fields switches the two buttons on and off, and the buttons call into
 * LockerRegPresenter. As the presenter's ILockerView, the class supplies the typed input and the
 * device id and version through getters. When called, it shows loading, starts the countdown,
 * exits, or opens QruserBindActivity with the registration and QR data and closes itself.
 */
package com.ixrera.xiaoyu.ui.main.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;
import com.ixrera.xiaoyu.ui.main.register.locker.LockerRegContract;
import com.ixrera.xiaoyu.ui.main.register.locker.LockerRegPresenter;
import com.ixrera.xiaoyu.ui.main.register.qrbind.QruserBindActivity;
import com.ixrera.xiaoyu.ui.main.register.qrcode.ScanLockerQrcodeActivity;
import com.ixrera.xiaoyu.utils.CountDownTimerUtils;
import com.ixrera.xiaoyu.utils.RegexUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

/**
 * 注册页：先扫描锁上的二维码，再输入手机号、验证码和密码注册，成功后进入二维码绑定页。
 */
public class RegisterActivity extends BaseActivity implements LockerRegContract.ILockerView {

    /**
     * Request code that onActivityResult checks to recognise the scanner's answer.
     */
    private static final int REQUEST_SCAN_QRCODE = 1;

    @BindView(R.id.editMobilePhone)
    EditText editMobilePhone;
    @BindView(R.id.editCheckcode)
    EditText editCheckcode;
    @BindView(R.id.btnGetCheckcode)
    Button btnGetCheckcode;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.btnReg)
    Button btnReg;

    private LockerRegPresenter presenter;
    private LoadingBar loadingBar;

    @Override
    protected int setContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.register, null);
        presenter = new LockerRegPresenter(this);

        // One watcher serves all three fields, so any edit recomputes the enabled state of both
        // buttons.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRegState();
            }
        };
        editMobilePhone.addTextChangedListener(watcher);
        editCheckcode.addTextChangedListener(watcher);
        editPassword.addTextChangedListener(watcher);
        // Called once here because the watcher fires only on edits. Without this call, the buttons
        // would keep their layout state until the first keystroke.
        updateRegState();

        //注册需要先扫描二维码
        if (savedInstanceState == null) {
            // Skipped when state is being restored, so a recreated activity (after rotation, for
            // example) does not open the scanner again.
            startActivityForResult(new Intent(this, ScanLockerQrcodeActivity.class), REQUEST_SCAN_QRCODE);
        }
    }

    /**
     * 手机号有效才能获取验证码；手机号、验证码、密码都填写后才能注册
     */
    private void updateRegState() {
        // Example: a valid phone with an empty password enables only the check code button; a
        // valid phone with both other fields filled enables register as well. The password is not
        // trimmed, so a password of only spaces counts as filled.
        boolean validPhone = RegexUtils.isMobileSimple(editMobilePhone.getText());
        btnGetCheckcode.setEnabled(validPhone);
        btnReg.setEnabled(validPhone && !TextUtils.isEmpty(editCheckcode.getText())
                && !TextUtils.isEmpty(editPassword.getText()));
    }

    @OnClick(R.id.btnGetCheckcode)
    public void onGetCheckcode() {
        presenter.execCheckcode();
    }

    @OnClick(R.id.btnReg)
    public void onRegister() {
        // Loading is shown before the request starts. It is hidden later through hideLoading or in
        // onDestroy.
        showLoading();
        presenter.execRegister();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored here.
        if (requestCode == REQUEST_SCAN_QRCODE) {
            // The scanned payload is read from the "qrinfo" extra. An OK result with no data ends
            // the screen just as a cancel does.
            if (resultCode == RESULT_OK && data != null) {
                presenter.execGetQRPerson(data.getStringExtra("qrinfo"));
            } else {
                //未扫描二维码不能注册
                finish();
            }
        }
    }

    @Override
    public String getPhoneNum() {
        // Phone and check code are trimmed; the password is returned exactly as typed.
        return editMobilePhone.getText().toString().trim();
    }

    @Override
    public String getCheckcode() {
        return editCheckcode.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return editPassword.getText().toString();
    }

    @Override
    public String getDeviceId_2() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(this);
    }

    @Override
    public void showLoading() {
        // The bar is created on demand and reused. hideLoading drops it, so the next showLoading
        // builds a new one.
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        loadingBar.show();
    }

    @Override
    public void hideLoading() {
        if (loadingBar != null) {
            loadingBar.dismiss();
            loadingBar = null;
        }
    }

    @Override
    public void showToastMsg(int resId) {
        ToastUtils.showShortToast(this, resId);
    }

    @Override
    public void countDown() {
        // Hands the check code button to CountDownTimerUtils with 60 as the countdown length. What
        // the button shows and allows during the countdown is up to that helper.
        CountDownTimerUtils.countDownTimer(btnGetCheckcode, this, 60);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toUserBindInterface(String registration, String qrInfo) {
        Intent intent = new Intent(this, QruserBindActivity.class);
        intent.putExtra("regJson", registration);
        intent.putExtra("qrJson", qrInfo);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a loading bar that is still showing before the activity goes away.
        hideLoading();
        super.onDestroy();
    }
}
