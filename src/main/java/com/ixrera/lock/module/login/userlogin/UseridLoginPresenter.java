/*
 * Performs the phone-and-password login for a RegisterView. login shows a loading indicator,
 * collects the credentials and session values from the view, and sends a LoginRequest whose
 * observer handles the reply. A success code leads to parsing LoginData, storing its cloud
 * certificate globally and handing the data back to the view. Any other code is mapped to an error
 * message resource.
 */
package com.ixrera.lock.module.login.userlogin;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.api.home.LoginRequest;
import app.login.register.RegisterPresenter;
import app.login.register.RegisterView;
import app.data.GlobalParams;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class UseridLoginPresenter extends YMBasePresenter<RegisterView> implements RegisterPresenter {
	public UseridLoginPresenter(RegisterView view) {
		super(view);
	}

	public void login() {
		view.showLoading();
		String phone = view.getAccount();
		String pass = view.getCode();
		String token = view.getUserName();
		String openId = view.getSessionUserId();
		new LoginRequest(phone, pass, null, token, openId, new EmptyObserver<ApiResponse>() {
			@Override
			public void onNext(ApiResponse response) {
				view.hideLoading();
				LogUtils.log("response ret="+response.getRet());
				int retCode = response.getRet();
				// Parse failures, whether a null result or an exception, are routed to onError,
				// which hides loading and shows the generic request_error message.
				if(retCode == Message.ok) {
					try {
						LoginData loginData = LoginData.parse(response.getObj());
						if(null != loginData) {
							String cloudCertificate = loginData.getLockCloudCertificate();
							// An empty certificate leaves the previously stored global value
							// untouched.
							if(StringUtil.isNotEmpty(cloudCertificate)) {
								GlobalParams.getInstance().setLockCloudCertificate(cloudCertificate);
							}
							view.showRegisterData(loginData);
						} else {
							onError(new Throwable("Error parse LoginData"));
						}
					} catch(Exception e) {
						LogUtils.logThrowable(e);
						onError(null);
					}
				} else {
					int resId = ErrorMessageMapper.getErrorStringRes(retCode);
					view.showMessageRes(resId);
				}
			}
			@Override
			public void onError(Throwable e) {
				LogUtils.logThrowable(e);
				view.hideLoading();
				view.showMessageRes(R.string.request_error);
			}
		}, clearSession()).execute();
	}
}
