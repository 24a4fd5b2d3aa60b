/*
 * Screen that links a scanned QR code to the registering user in two steps on one button: it first
 * fetches the person the QR payload names, then binds. Registration data and the QR payload arrive
 * as JSON intent extras. The presenter reads them back through the getters and drives the screen
 * through the ProfilePresenter callbacks. bindMode, flipped by showFetchMode and dismissProgress,
 * decides which request a click sends.
 */
package com.ixrera.lock.module.reg.qrbind;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.ui.profile.ProfilePresenter;
import app.util2.AppNavigator;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.xiaoyu.R;

public class QruserBindActivity extends YMBaseActivity<QruserBindPresenter> implements ProfilePresenter {
    @BindView(R.id.editNickName)
    public EditText editNickName;
    @BindView(R.id.editPhone)
    public EditText editPhone;
    @BindView(R.id.btnBind)
    public Button btnBind;

    public UserRegistrationData registrationData;
    public QRInfo qrInfo;//二维码信息
    public Person person;
    /**
     * 0 sends a fetch on click. dismissProgress sets it to 1, after which every click sends the
     * bind request until showFetchMode runs again.
     */
    public int bindMode = 0; // 判断绑定还是取数据

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorMainBg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qruser_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Either value can end up null here. fetchPersonInfo then hides loading and returns
        // without a request, leaving the button in fetch mode.
        registrationData = UserRegistrationData.parse(getIntent().getStringExtra("regJson"));
        qrInfo = JsonUtils.fromJson(getIntent().getStringExtra("qrJson"), QRInfo.class);
        // The fetch starts as soon as the view is built, so no click is needed for the first
        // attempt.
        fetchQrInfo();
    }

    public void fetchQrInfo() {
        // Resetting to fetch mode first means a failed or empty reply leaves a click that retries
        // the fetch rather than binding.
        showFetchMode();
        presenter.fetchPersonInfo();
    }

    // set button as fetch info mode
    public void showFetchMode() {
        bindMode = 0;
        btnBind.setText(R.string.fetch_qr_info);
    }

    @Override
    public void showPerson(Person person) {
        this.person = person;
    }

    @Override
    public QruserBindPresenter createPresenter() {
        return new QruserBindPresenter(this);
    }

    @OnClick(R.id.btnBind)
    public void bindEvent() {
        if (bindMode == 0) {
            presenter.fetchPersonInfo();
        } else {
            presenter.bindUser();
        }
    }

    @Override
    public void clearCache() {
        // Runs only after the bind reply is ok and the registration is saved. finish closes this
        // screen after navigating to main.
        showMessageRes(R.string.register_success);
        AppNavigator.goToMain(this);
        finish();
    }

    @Override
    public void showError(String errorName) {
        // The presenter passes the fetched person's display name here, so the nickname field
        // starts prefilled.
        editNickName.setText(errorName);
    }

    @Override
    public void showToast(String msg) {
        // Receives the fetched person's primary phone number from the presenter.
        editPhone.setText(msg);
    }

    @Override
    public Person getPerson8() {
        // Null until showPerson runs. The presenter saves this with the registration once binding
        // succeeds.
        return person;
    }

    @Override
    public UserRegistrationData getRegistrationData() {
        return registrationData;
    }

    @Override
    public QRInfo getQrInfo() {
        return qrInfo;
    }

    @Override
    public String getNickname() {
        // Read when the bind request is built, so edits to the prefilled name are what gets sent.
        return editNickName.getText().toString();
    }

    // set button as bind mode
    @Override
    public void dismissProgress() {
        bindMode = 1;
        btnBind.setText(R.string.bind_user);
    }
}
