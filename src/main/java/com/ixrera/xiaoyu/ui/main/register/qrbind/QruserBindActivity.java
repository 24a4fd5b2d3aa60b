/*
 * Shows the person behind a scanned QR code and binds them as primary user under the new
 * registration. init reads the registration and QR JSON extras, then loadData puts the button in
 * fetch mode and asks the presenter for the person. A single button does both jobs, chosen by
 * status. The presenter moves to bind mode through setBindStatu after a successful lookup, and a
 * successful bind shows a toast and finishes the activity.
 */
package com.ixrera.xiaoyu.ui.main.register.qrbind;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;
import com.ixrera.xiaoyu.utils.GsonUtil;
import com.ixrera.xiaoyu.utils.ToastUtils;

public class QruserBindActivity extends BaseActivity implements QruserBindContract.IQruserBindView {

    @BindView(R.id.editNickName)
    EditText editNickName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.btnBind)
    Button btnBind;

    private QruserBindPresenter presenter;
    /**
     * Only setBindStatu and setQrInfoStatu change this field, and each also relabels the button,
     * so the text and the click behaviour stay in step.
     */
    private int status = 0;//0表示第一次获取QrInfo 1表示绑定
    private UserRegistrationData userReg;
    private QRInfo qrInfo;
    /**
     * Created on demand and dropped on hide, so each showLoading after a hide builds a fresh
     * LoadingBar.
     */
    private LoadingBar bar = null;

    @Override
    public String getNickName() {
        return editNickName.getText().toString();
    }

    @Override
    public void setNickName(String nickName) {
        editNickName.setText(nickName);
    }

    @Override
    public void setPhone(String phone) {
        editPhone.setText(phone);
    }

    @OnClick(R.id.btnBind)
    public void bindEvent() {
        if (status == 0) {//获取QrInfo
            presenter.execGetQrinfo();
        } else presenter.execBind();
    }

    @Override
    public UserRegistrationData getUserRegistrationData() {
        return userReg;
    }

    @Override
    public void setBindStatu() {
        status = 1;
        btnBind.setText(R.string.bind_user);
    }

    public void setQrInfoStatu() {
        status = 0;
        btnBind.setText(R.string.fetch_qr_info);
    }

    @Override
    public QRInfo getQRinfo() {
        return qrInfo;
    }

    @Override
    public void toMainInterface() {
        ToastUtils.showShortToast(this, R.string.register_success);
        finish();
    }

    @Override
    public void showLoading() {
        if (bar == null) {
            bar = new LoadingBar(this);
        }
        bar.show();
    }

    @Override
    public String getDeviceId_2() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public void showToastMsg(int resId) {
        ToastUtils.showShortToast(this, resId);
    }

    @Override
    public void hideLoading() {
        // The null check makes extra hideLoading calls harmless, which matters because the
        // presenter's callbacks hide in several paths.
        if (bar != null) {
            bar.dismiss();
            bar = null;
        }
    }

    public void loadData() {
        setQrInfoStatu();
        presenter.execGetQrinfo();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter = new QruserBindPresenter(this);
        // Either parse may yield null. execGetQrinfo then stops after hiding loading, the button
        // stays in fetch mode, and a tap simply retries.
        userReg = UserRegistrationData.parse(getIntent().getStringExtra("regJson"));
        qrInfo = GsonUtil.parserFromString(getIntent().getStringExtra("qrJson"), QRInfo.class);
        // This must come after the presenter and both fields are set, because execGetQrinfo reads
        // them through the view methods.
        loadData();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_qruser_bind;
    }

}
