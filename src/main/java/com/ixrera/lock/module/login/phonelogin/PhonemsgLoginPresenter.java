/*
 * Runs the two network steps of phone login for a LoginFormView: requesting an SMS check code, and
 * logging in with the phone and code. Both requests read their input through the view, show
 * loading before the call and hide it in both callbacks. On a result that is not ok,
 * ErrorMessageMapper turns the server code into a message resource. On a transport error the
 * throwable is logged and a generic request error is shown. Each request also carries the session
 * user name and ID and executes itself.
 */
package com.ixrera.lock.module.login.phonelogin;

import app.util.LogUtils;
import app.data.GlobalParams;
import app.api.home.LoginRequest;
import app.api.home.PhoneVerificationRequest;
import app.login.form.LoginFormPresenter;
import app.login.form.LoginFormView;
import app.util2.PhoneUtils;
import app.util2.ErrorMessageMapper;
import app.net.EmptyObserver;

import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class PhonemsgLoginPresenter extends YMBasePresenter<LoginFormView> implements LoginFormPresenter {
    public PhonemsgLoginPresenter(LoginFormView view) {
        super(view);
    }

    @Override
    public void requestCheckCode() {
        String phone = view.getAccount();
        // Invalid numbers are rejected before the loading indicator appears, so no spinner needs
        // hiding on this path.
        if (!PhoneUtils.isPhoneNumber(phone)) {
            view.showMessageRes(R.string.plz_right_phone);
            return;
        }
        view.showLoading();
        String userName = view.getUserName();
        String userId = view.getSessionUserId();
        PhoneVerificationRequest request = new PhoneVerificationRequest(phone, userName, userId, true, false, 0, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    // Tells the view that the code was sent; the fragment starts its resend
                    // countdown there.
                    view.login();
                } else {
                    int errorRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(errorRes);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.logThrowable(throwable);
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        request.execute();
    }

    @Override
    public void login() {
        view.showLoading();
        String account = view.getAccount();
        String password = view.getPassword();
        String userName = view.getUserName();
        String userId = view.getSessionUserId();
        // The phone number is sent as the account and the SMS code as the password, with null for
        // the second argument.
        LoginRequest request = new LoginRequest(account, null, password, userName, userId, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    // A parse exception is shown as a data error; if parse returns null, no
                    // message is shown and the listener is not called.
                    try {
                        LoginData loginData = LoginData.parse(response.getObj());
                        if (loginData != null) {
                            String cloudCertificate = loginData.getLockCloudCertificate();
                            // The certificate is stored globally only when present, so an empty
                            // one does not replace an earlier value.
                            if (StringUtil.isNotEmpty(cloudCertificate)) {
                                GlobalParams.getInstance().setLockCloudCertificate(cloudCertificate);
                            }
                            // Hands off to the fragment, which calls LoginActivity's listener to
                            // save the data and open the main screen.
                            view.showLoginData(loginData);
                        }
                    } catch (Exception e) {
                        view.showMessageRes(R.string.data_error);
                    }
                } else {
                    int errorRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(errorRes);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.logThrowable(throwable);
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        request.execute();
    }
}
