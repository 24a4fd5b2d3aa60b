/*
 * Runs the change-password screen: the input fields feed trimmed string fields, and
 * ResetPasswordPresenter reads those fields through the View getters when it builds its requests.
 * Text watchers keep the submit button enabled only while all three password fields hold non-blank
 * text. Each click goes through onClick, which first snapshots the inputs and then either
 * validates and submits, or asks the presenter to send a verification code. Each request is posted
 * 500 ms after the refresh spinner starts. Presenter callbacks stop the spinner and show results,
 * and a successful code request opens VerificationCodeActivity, whose OK result finishes this
 * screen with OK too.
 */
package com.ixrera.xiaoyu.ui.user.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.user.verification.VerificationCodeActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.text.MessageFormat;

/**
 * @Describe 修改密码界面
 */
public class ResetPasswordActivity extends BaseActivity implements ResetPasswordContract.View {
    @BindView(R.id.btn_accomplish)
    Button mBtnAccomplish;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.et_original_password)
    EditText mEtOriginalPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_new_password_again)
    EditText mEtNewPasswordAgain;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
    @BindView(R.id.send_code)
    TextView mSendCode;
    /**
     * Created and bound in init, then unbound and destroyed in onDestroy.
     */
    private ResetPasswordContract.Presenter mPresenter;
    /**
     * Trimmed snapshots of the inputs, overwritten by onClick and inputListener. The presenter
     * reads them through the getters, so it gets the text as it was at the last click or edit.
     */
    private String mOldPwd;
    private String mNewPwd;
    private String mPhone;
    private String mCode; //验证码
    /**
     * Request code passed to startActivityForResult for VerificationCodeActivity and matched again
     * in onActivityResult.
     */
    private int mRequestCode = 1;

    @Override
    protected int setContentView() {
        return R.layout.activity_setup_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.setup_password), null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // The layout serves only as a loading spinner, so pull-to-refresh is turned off.
        mRefreshLayout.setEnabled(false);
        bindPresenter();
        // Each field gets its own watcher, and each watcher reruns inputListener after any edit.
        mEtOriginalPassword.addTextChangedListener(addListener());
        mEtNewPassword.addTextChangedListener(addListener());
        mEtNewPasswordAgain.addTextChangedListener(addListener());
        // Watchers fire only when the text changes, so this call sets the button's starting state.
        inputListener();
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(),
                BaseApplication.getInstance().getCurrentUser());
    }

    @OnClick({R.id.btn_accomplish, R.id.send_code, R.id.tv_forget_original_password})
    public void onClick(View v) {
        // Every click refreshes the snapshots first, so the getters return the current text even
        // if no watcher has run since the last edit.
        mOldPwd = mEtOriginalPassword.getText().toString().trim();
        mNewPwd = mEtNewPassword.getText().toString().trim();
        mPhone = BaseApplication.getInstance().getCurrentUser().getPhone();
        String newPasswordAgain = mEtNewPasswordAgain.getText().toString().trim();
        mCode = mEtCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_accomplish:
                submit(newPasswordAgain);
                break;
            case R.id.send_code:
                // The spinner starts now, and closeLoading stops it when the presenter's request
                // ends.
                mRefreshLayout.setRefreshing(true);
                // The send request runs 500 ms later on the layout's message queue, after the
                // spinner has been drawn.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟后再请求发送验证码
                        if (mPresenter != null) {
                            mPresenter.onRequestSendCode();
                        }
                    }
                }, 500);
                break;
            case R.id.tv_forget_original_password:
                // 找回密码(重置密码)
                final CustomDialog dialog = new CustomDialog();
                String phone = BaseApplication.getInstance().getCurrentUser().getPhone();
                // Shows a two-button dialog whose message is the title text, then the current
                // user's phone, then "？". The first listener only closes the dialog. The second
                // closes it and requests a code, the same way the send_code button does.
                dialog.showTwoBtnStyleDialog(this, true, MessageFormat.format(
                        "{0}{1}？", getResources().getString(R.string.forget_password_title), phone),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                                mRefreshLayout.setRefreshing(true);
                                mRefreshLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 延迟后再请求发送验证码
                                        if (mPresenter != null) {
                                            mPresenter.onRequestSendCode();
                                        }
                                    }
                                }, 500);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 提交操作
     */
    private void submit(String newPasswordAgain) {
        // 验证
        if (StringUtil.isNullOrEmpty(mOldPwd)) {
            showToastMsg(R.string.old_password_cannot_be_empty);
            return;
        }

        if (StringUtil.isNullOrEmpty(mNewPwd)) {
            showToastMsg(R.string.new_password_cannot_be_empty);
            return;
        }

        if (StringUtil.isNullOrEmpty(newPasswordAgain)) {
            showToastMsg(R.string.confirm_password_cannot_be_empty);
            return;
        }

        if (!mNewPwd.equals(newPasswordAgain)) {
            showToastMsg(R.string.password_is_not_same);
            return;
        }

        // Example: old "abc123" with new and confirm both "abc123" passes the match check but
        // stops here. Because of trimming, " abc123" and "abc123" also count as the same.
        if (mOldPwd.equals(mNewPwd)) {
            showToastMsg(R.string.old_password_cannot_be_the_same_as_the_new_password);
            return;
        }

        // The button is disabled while the request is pending, and closeLoading makes it clickable
        // again.
        mBtnAccomplish.setClickable(false);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟后再提交修改请求
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500);
    }

    /**
     * 监听事件
     */
    private TextWatcher addListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputListener();
            }
        };
        return watcher;
    }

    /**
     * 输入监听事件
     */
    private void inputListener() {
        // Recomputes the snapshots and sets both the button's background and whether it can be
        // clicked. For example, old "a", new "b" and confirm "" leave it transparent and
        // unclickable.
        mOldPwd = mEtOriginalPassword.getText().toString().trim();
        mNewPwd = mEtNewPassword.getText().toString().trim();
        String newPasswordAgain = mEtNewPasswordAgain.getText().toString().trim();

        if (StringUtil.isNotEmpty(mOldPwd) && StringUtil.isNotEmpty(mNewPwd) &&
                StringUtil.isNotEmpty(newPasswordAgain)) {
            mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_bg_shape);
            mBtnAccomplish.setClickable(true);
        } else {
            mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_transparency_bg_shape);
            mBtnAccomplish.setClickable(false);
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int code) {
        super.showMessage(code);
    }

    @Override
    public void showErrorMsg(int retCode) {
        super.showErrorMsg(retCode);
    }

    /**
     * Reuses an existing presenter, so calling this again only rebinds the view.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new ResetPasswordPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * Called by the presenter after the server returns the success code for the password change.
     */
    @Override
    public void onResponse() {
        showToastMsg(R.string.modify_success);
        toLogin();
    }

    @Override
    public void verificationCodeResponse() {
        showToastMsg(R.string.send_success);
        Bundle bundle = new Bundle();
        bundle.putString("phone", BaseApplication.getInstance().getCurrentUser().getPhone());
        Intent intent = new Intent(mContext, VerificationCodeActivity.class);
        intent.putExtra("bundle", bundle);
        // The result comes back in onActivityResult under mRequestCode.
        startActivityForResult(intent, mRequestCode);
    }

    /**
     * Called at the end of both requests. It re-enables the button that submit disabled.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (!mBtnAccomplish.isClickable()) {
            mBtnAccomplish.setClickable(true);
        }
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(mContext);
    }

    /**
     * These getters return the snapshot fields, not the live EditText text.
     */
    @Override
    public String getOldPassword() {
        return mOldPwd;
    }

    @Override
    public String getNewPassword() {
        return mNewPwd;
    }

    @Override
    public String getVerificationCode() {
        return mCode;
    }

    /**
     * The presenter is first unbound, which calls its dispose(), and then destroyed, which drops
     * its view reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this screen's request code closes the screen. A cancel or any
        // other code leaves it open.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            LogUtils.showLog("修改成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
