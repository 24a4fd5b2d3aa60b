/*
 * Screen that sets a new password for the phone number and verification code it is started with.
 * init reads both from the "bundle" extra and attaches one text watcher to the two password
 * fields, so the submit button is clickable only while both hold non-blank text. A click checks
 * the two entries, locks the button, shows the refresh spinner as a loading sign and posts the
 * reset request; closeLoading undoes both when the answer or an error arrives. Requests are held
 * in a CompositeDisposable, which onDestroy disposes.
 */
package com.ixrera.xiaoyu.ui.user.forget_password;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.Util;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 忘记密码的最后一步：用手机号和验证码设置新密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText mEtNewPasswordAgain;
    @BindView(R.id.btn_accomplish)
    Button mBtnAccomplish;

    /**
     * Both stay null when the bundle is missing, and resetPassword then sends empty strings.
     */
    private String mPhone;
    private String mCode;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int setContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mPhone = bundle.getString("phone");
                mCode = bundle.getString("code");
            }
        }
        setTitle(getResources().getString(R.string.setup_password), null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // The layout serves only as a loading indicator here; disabling it stops a pull gesture
        // from starting a refresh.
        mRefreshLayout.setEnabled(false);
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
        mEtNewPassword.addTextChangedListener(watcher);
        mEtNewPasswordAgain.addTextChangedListener(watcher);
        // Sets the button state for the still-empty fields on entry, since the watcher fires only
        // on later edits.
        inputListener();
    }

    /**
     * Both fields are trimmed, so text made only of spaces counts as empty and keeps the button
     * disabled.
     */
    private void inputListener() {
        if (StringUtil.isNotEmpty(mEtNewPassword.getText().toString().trim())
                && StringUtil.isNotEmpty(mEtNewPasswordAgain.getText().toString().trim())) {
            mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_bg_shape);
            mBtnAccomplish.setClickable(true);
        } else {
            mBtnAccomplish.setBackgroundResource(R.drawable.submit_btn_transparency_bg_shape);
            mBtnAccomplish.setClickable(false);
        }
    }

    @OnClick(R.id.btn_accomplish)
    public void onClick(View v) {
        String newPassword = mEtNewPassword.getText().toString().trim();
        String newPasswordAgain = mEtNewPasswordAgain.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(newPassword)) {
            showMessage(R.string.new_password_cannot_be_empty);
            return;
        }
        if (StringUtil.isNullOrEmpty(newPasswordAgain)) {
            showMessage(R.string.confirm_password_cannot_be_empty);
            return;
        }
        // Both entries are compared after trim, so "abc " and "abc" match, and "abc" is what gets
        // sent.
        if (!newPassword.equals(newPasswordAgain)) {
            showMessage(R.string.password_is_not_same);
            return;
        }
        // The button stays unclickable until closeLoading runs, so a second tap cannot post a
        // second request.
        mBtnAccomplish.setClickable(false);
        mRefreshLayout.setRefreshing(true);
        resetPassword(newPassword);
    }

    /**
     * 未登录，会话ID和原密码为空；新密码以 SHA-256 摘要发送
     */
    private void resetPassword(String newPassword) {
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(7));
        params.put("phone", mPhone == null ? "" : mPhone);
        params.put("deviceid", BaseApplication.getInstance().getDeviceId(mContext));
        params.put("sessionId", "");
        params.put("deviceVersion", BaseApplication.getInstance().getDeviceVersion(mContext));
        params.put("oldPasswd", "");
        params.put("code", mCode == null ? "" : mCode);
        // Only the output of Util.getSha256 goes into the map; the clear text itself is never put
        // there.
        params.put("newPasswd", Util.getSha256(newPassword));
        // Logs only the key names, not the values.
        LogUtils.showLog(params.keySet().toString());

        ApiManager.getInstance().getBaseApi().resetPassword(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object t) {
                        // Runs first so the spinner and the button are restored on every answer,
                        // including one that cannot be read.
                        closeLoading();
                        try {
                            JSONObject jsonObj = new JSONObject(String.valueOf(t));
                            // ret is compared against Message.ok, and any other code goes to
                            // showErrorMsg. A body that is not JSON, or that lacks ret, throws and
                            // is only logged, so no message is shown.
                            if (Message.ok == jsonObj.getInt("ret")) {
                                showMessage(R.string.modify_success);
                                //密码已修改，重新登录
                                toLogin();
                            } else {
                                showErrorMsg(jsonObj.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        // Any failure of the request itself, such as no connection, ends here with
                        // a generic message.
                        showMessage(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mBtnAccomplish.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super ends any pending request, so onNext or onError can no longer
        // touch this screen's views after it is gone.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
