/*
 * Hosts the SMS-code login form and passes its results to the enclosing activity, which must
 * implement OnFragmentInteractionListener. onCreateView binds the views and a presenter. Watchers
 * on both fields keep login clickable only while the phone looks valid and the code is non-empty.
 * Send-code and login each show loading and block their control until the presenter calls
 * closeLoading. onDestroyView unbinds the views, then detaches and destroys the presenter.
 */
package com.ixrera.xiaoyu.ui.main.login.sms;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralbedex.sharedata.LoginData;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.utils.CountDownTimerUtils;
import com.ixrera.xiaoyu.utils.RegexUtils;

public class MsgLoginFragment extends Fragment implements MsgLoginContract.View {

    private Context mContext;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    Unbinder unbinder;
    private OnFragmentInteractionListener mListener;

    private MsgLoginContract.Presenter mPresenter;

    public static MsgLoginFragment newInstance() {
        MsgLoginFragment fragment = new MsgLoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_login, container, false);
        // Binding must come before init, which reads the bound fields; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The presenter is bound first. The button state is then set once from whatever the fields
        // already hold, before the watchers take over.
        bindPresenter();
        inputListener();
        // Each field gets its own watcher instance, and both rerun the same check over both
        // fields.
        mEtMobilePhone.addTextChangedListener(addListener());
        mEtCode.addTextChangedListener(addListener());
    }

    @OnClick({R.id.btn_login, R.id.send_code, R.id.tv_fast_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // 登陆
                showLoading();
                // Blocks repeat logins while the request runs; closeLoading later recomputes the
                // button from the input.
                mBtnLogin.setClickable(false);
                if (mPresenter != null) {
                    mPresenter.loginRequest();
                }
                break;
            case R.id.send_code:
                // 发送验证码
                showLoading();
                // Stays unclickable until closeLoading restores it. That happens whether the
                // request succeeds, fails, or is refused for an empty phone.
                mSendCode.setClickable(false);
                if (mPresenter != null){
                    mPresenter.onRequestData();
                }
                break;
            case R.id.tv_fast_register:
                // 快速注册
                if (null != mListener) {
                    mListener.onDestroyFragmentStartActivity("ToRegister");
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at once here, instead of silently
        // losing every loading, toast and login callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach skip the host. mContext also becomes
        // null, so device lookups after this point pass a null context.
        mListener = null;
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbindPresenter calls the presenter's unbindView, which runs dispose(), before
        // destroyPresenter clears the presenter's view reference.
        unbinder.unbind();
        unbindPresenter();
        destroyPresenter();
    }

    /**
     * Fragment和Activity之间通信的接口
     */
    public interface OnFragmentInteractionListener {

        void showLoading();

        void showToastMsg(int id);

        void closeLoading();

        void loginResponseEvent(LoginData loginData);

        void onDestroyFragmentStartActivity(String des);

        void showErrorMsg(int obj);
    }

    public void bindPresenter() {

        if (mPresenter == null) {
            // An existing presenter is reused, so a view recreated while this fragment instance
            // lives is re-attached to the same presenter through bindView.
            mPresenter = new MsgLoginPresenter();
        }
        mPresenter.bindView(this);
    }

    private TextWatcher addListener() {
        return new TextWatcher() {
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
    }

    private void inputListener() {
        String mobilePhone = mEtMobilePhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();

        // For example, an empty phone, a phone failing isMobileSimple, or a code of only spaces
        // (which trims to empty) gives the transparent background and an unclickable button. A
        // valid phone plus any non-blank code enables it.
        if (StringUtil.isNotEmpty(mobilePhone) && RegexUtils.isMobileSimple(mobilePhone) &&
                StringUtil.isNotEmpty(code)) {

            mBtnLogin.setBackgroundResource(R.drawable.submit_btn_bg_shape);
            mBtnLogin.setClickable(true);
        } else {
            mBtnLogin.setBackgroundResource(R.drawable.submit_btn_transparency_bg_shape);
            mBtnLogin.setClickable(false);
        }
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public String getMobilePhone() {
        return mEtMobilePhone.getText().toString().trim();
    }

    @Override
    public String getVerificationCode() {
        return mEtCode.getText().toString().trim();
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int id) {
        // Toasts, errors and loading are all delegated to the host, and are dropped when no host
        // is attached.
        if (null != mListener) {
            mListener.showToastMsg(id);
        }
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(mContext);
    }

    @Override
    public void showErrorMsg(int obj) {
        if (null != mListener) {
            mListener.showErrorMsg(obj);
        }
    }

    public void showLoading() {
        if (null != mListener) {
            mListener.showLoading();
        }
    }

    @Override
    public void closeLoading() {
        if (null != mListener) {
            mListener.closeLoading();
        }
        // Send-code is made clickable again here and login follows the input; this undoes the
        // blocks set in onClick.
        if (!mSendCode.isClickable()) {
            mSendCode.setClickable(true);
        }
        // Recomputing from the fields, rather than simply re-enabling, keeps login blocked if the
        // input became invalid in the meantime.
        inputListener();
    }

    @Override
    public void verificationCodeResponse() {
        closeLoading();
        // Loading is closed first, then CountDownTimerUtils drives mSendCode with a value of 60.
        CountDownTimerUtils.countDownTimer(mSendCode, mContext, 60);
    }

    @Override
    public void loginResponse(LoginData data) {
        closeLoading();
        if (null != mListener) {
            // The returned data's user name and password are overwritten with the typed phone and
            // verification code before the host sees them. Nothing is forwarded when no host is
            // attached.
            data.setUserName(getMobilePhone());
            data.setPassword(getVerificationCode());
            mListener.loginResponseEvent(data);
        }
    }
}
