/*
 * Shows the phone-and-password login form and acts as the view for AccountLoginPresenter. Text
 * watchers enable the login button only while the input is valid. Tapping the button disables it,
 * shows loading through the host and asks the presenter to send the request. The presenter reads
 * the fields back through the getters and answers through loginResponse, closeLoading or the
 * message methods, which forward to the host activity. The host must implement
 * OnFragmentInteractionListener; the presenter is bound in onCreateView and disposed and detached
 * in onDestroyView.
 */
package com.ixrera.xiaoyu.ui.main.login.account;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralbedex.sharedata.LoginData;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.main.login.forget.ForgetPassActivity;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.RegexUtils;
import com.ixrera.xiaoyu.utils.Util;

/**
 * 用户登录
 */
public class AccountLoginFragment extends Fragment implements AccountLoginContract.View{

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so these are only usable while the view exists.
     */
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    private int mRequestCode = 01; // 请求code

    /**
     * The host activity, set in onAttach and cleared in onDetach; every forwarding method checks
     * it for null.
     */
    private OnFragmentInteractionListener mListener;
    private AccountLoginContract.Presenter mPresenter;
    Unbinder unbinder;

    private Context mContext;



    public AccountLoginFragment() {
        // Required empty public constructor
    }


    public static AccountLoginFragment newInstance() {
        AccountLoginFragment fragment = new AccountLoginFragment();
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
                // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account_login, container, false);
        // Binding must come before init, which reads the bound fields. Binding also attaches click
        // listeners, which makes the views clickable, so inputListener has to run afterwards to
        // set the button's real state.
        unbinder = ButterKnife.bind(this,view);
        init();
        return view;
    }


    private void init(){
        bindPresenter();
        // Sets the button state for the fields' current contents before any typing happens.
        inputListener();
        // Each field gets its own watcher, and each watcher re-checks both fields after every
        // edit.
        mEtMobilePhone.addTextChangedListener(addListener());
        mEtPassword.addTextChangedListener(addListener());
    }

    // 绑定事件
    @OnClick({R.id.btn_login,R.id.tv_fast_register,R.id.tv_forget_password})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_login:
                showLoading();
                // Blocks repeat taps while the request runs; closeLoading makes the button
                // clickable again whether the request fails validation, errors or completes.
                mBtnLogin.setClickable(false);

                if(mPresenter!=null){
                    mPresenter.onRequestData();
                }
                break;
            case R.id.tv_fast_register:
                if(mListener!=null){
                    mListener.onDestroyFragmentStartActivity("ToRegister");
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(getContext(), ForgetPassActivity.class));
                break;
            default:
                break;
        }
    }

    private TextWatcher addListener(){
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


    private void inputListener(){
        String mobilePhone = mEtMobilePhone.getText().toString().trim();
        String pass = mEtPassword.getText().toString().trim();

        // The button is enabled only when the phone is non-empty and passes
        // RegexUtils.isMobileSimple and the password is non-empty. For example, a valid phone with
        // an all-space password trims to empty and keeps the button disabled.
        if(!StringUtil.isNotEmpty(mobilePhone)||!RegexUtils.isMobileSimple(mobilePhone)||!StringUtil.isNotEmpty(pass)){
            mBtnLogin.setBackgroundResource(R.drawable.submit_btn_transparency_bg_shape);
            mBtnLogin.setClickable(false);
        }else{
            mBtnLogin.setBackgroundResource(R.drawable.submit_btn_bg_shape);
            mBtnLogin.setClickable(true);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time rather than later on a
        // null listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mContext  = null;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Pending requests are disposed and the presenter's view reference dropped before the
        // bound fields are cleared.
        unbindPresenter();
        destroyPresenter();
        unbinder.unbind();
    }

    /**
     * 界面方法实现
     */

    public void bindPresenter() {
        // The presenter is not cleared in onDestroyView, so if this fragment's view is created
        // again, the same presenter is reused and rebound.
        if(mPresenter==null){
            mPresenter = new AccountLoginPresenter();
        }
        mPresenter.bindView(this);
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
    public String getPassword() {
        // Returns the trimmed password passed through Util.getSha256 instead of the raw text, both
        // for the request and for the data handed to the host.
        return Util.getSha256(mEtPassword.getText().toString().trim());
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int messageId) {
        if(mListener!=null){
            mListener.showToastMsg(messageId);
        }
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(mContext);
    }

    public void showLoading(){
        if(mListener!=null){
            mListener.showLoading();
        }
    }
    @Override
    public void closeLoading() {
        if(mListener!=null){
            mListener.closeLoading();
        }
        // Only re-enables the button and does not re-run the input check; the presenter may call
        // this more than once per request.
        if(!mBtnLogin.isClickable()){
            mBtnLogin.setClickable(true);
        }
    }

    @Override
    public void loginResponse(LoginData loginData) {
        closeLoading();
        if(mListener !=null){
            // The username and password in the returned data are replaced with the entered phone
            // and the hashed password before the host receives it. With no host attached the data
            // is dropped, though loading is still closed.
            loginData.setUserName(getMobilePhone());
            loginData.setPassword(getPassword());
            mListener.loginResponseEvent(loginData);
        }
        LogUtils.showLog("loginResponse--------");
    }

    @Override
    public void showErrorMsg(int messageId) {
        if(mListener !=null){
            mListener.showErrorMsg(messageId);
        }
    }

    /**
     * Implemented by the hosting activity, which receives loading, messages, the login result and
     * navigation requests from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void loginResponseEvent(LoginData loginData);
        void closeLoading();
        void showToastMsg(int messageId);
        void showErrorMsg(int messageId);
        void showLoading();
        void onDestroyFragmentStartActivity(String action);
    }
}
