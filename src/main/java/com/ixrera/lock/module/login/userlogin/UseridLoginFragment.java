/*
 * Login screen where the user enters a phone number and password. A shared text watcher re-checks
 * both fields on every edit and enables the login button only for valid input. Pressing the button
 * hands control to UseridLoginPresenter, which reads the fields back through getAccount and
 * getCode. On success the presenter calls showRegisterData, which forwards the login data to the
 * listener installed by newInstance or setOnLoginSuccessEvent. Two text links open the
 * password-reset and registration screens.
 */
package com.ixrera.lock.module.login.userlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.SessionViewBase;
import app.login.register.RegisterView;
import app.util2.PhoneUtils;

import com.ralbedex.sharedata.LoginData;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.module.login.LoginActivity;
import com.ixrera.lock.module.passforget.ForgetPassActivity;
import com.ixrera.lock.module.reg.RegActivity;
import com.ixrera.xiaoyu.R;

public class UseridLoginFragment 
	extends SessionViewBase<UseridLoginPresenter>
	implements RegisterView {
	
	/**
	 * Receives the login data on success and may be null, in which case a successful login is not
	 * passed on. It is kept only in this field, so it is set just for instances built through
	 * newInstance or setOnLoginSuccessEvent.
	 */
	public LoginActivity.LoginSuccessListener loginSuccessListener;
	@BindView(R.id.editMobilePhone) public EditText editMobilePhone;
	@BindView(R.id.editPassword) public EditText editPassword;
	@BindView(R.id.btnLogin) public Button btnLogin;
	@BindView(R.id.txtQuickRegister) public TextView txtQuickRegister;
	@BindView(R.id.txtForgetPassword) public TextView txtForgetPassword;
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_userid_login;
	}

	@Override
	public UseridLoginPresenter createPresenter() {
		return new UseridLoginPresenter(this);
	}
	
	@Override
	public void initViews(Bundle savedInstanceState) {
		//输入变化时更新登录按钮状态
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				updateLoginButton();
			}
		};
		editMobilePhone.addTextChangedListener(textWatcher);
		editPassword.addTextChangedListener(textWatcher);
	}
	
	/**
	 * Called by UseridLoginPresenter.login after a successful response has been parsed and any
	 * cloud certificate has been stored.
	 */
	@Override
	public void showRegisterData(LoginData data) {
		//通知登录成功
		if(null != loginSuccessListener) {
			loginSuccessListener.onLoginSuccess(data);
		}
	}
    public static UseridLoginFragment newInstance(LoginActivity.LoginSuccessListener loginSuccessListener) {
    	UseridLoginFragment frag = new UseridLoginFragment();
    	frag.setOnLoginSuccessEvent(loginSuccessListener);
    	return frag;
    }
    
    public void setOnLoginSuccessEvent(LoginActivity.LoginSuccessListener loginSuccessListener) {
    	this.loginSuccessListener = loginSuccessListener;
    }
	
    @OnClick(R.id.btnLogin)
    public void loginEvent() {
		presenter.login();
    }
    
    @OnClick(R.id.txtForgetPassword)
    public void toForgetPassInterface() {
    	Intent intent = new Intent(getContext2(), ForgetPassActivity.class);
    	startActivity(intent);
    }
    
    @OnClick(R.id.txtQuickRegister)
    public void toQuickRegInterface() {
    	Intent intent = new Intent(getContext2(), RegActivity.class);
    	// Opens registration and asks for a result under this request code.
    	startActivityForResult(intent, 0x02713);
    }
    
    /**
     * The button is enabled only if the phone passes PhoneUtils.isPhoneNumber and the password is
     * not empty. Spaces count as a password.
     */
    public final void updateLoginButton() {
    	String mobilePhone = editMobilePhone.getText().toString();
    	String password = editPassword.getText().toString();
    	boolean valid = PhoneUtils.isPhoneNumber(mobilePhone) && StringUtil.isNotEmpty(password);
    	btnLogin.setEnabled(valid);
    }

	/**
	 * The presenter reads the raw phone text here, untrimmed; getCode likewise returns the
	 * password field exactly as typed.
	 */
	@Override
	public String getAccount() {
		return editMobilePhone.getText().toString();
	}

	@Override
	public String getCode() {
		return editPassword.getText().toString();
	}
}
