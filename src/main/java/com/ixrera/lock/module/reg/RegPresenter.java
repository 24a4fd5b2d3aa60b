/*
 * Validates the phone number from the registration screen, then sends a request for a verification
 * code or a phone verification and turns the server's result code into a view callback or an error
 * message. Both methods follow the same pattern: validate, call showLoading, then send a request
 * whose observer calls hideLoading in both onNext and onError before reporting. The view supplies
 * every input, and each request is given clearSession() as its final argument.
 */
package com.ixrera.lock.module.reg;

import android.text.TextUtils;

import app.api.home.GetVerificationCodeRequest;
import app.api.home.PhoneVerificationRequest;
import app.data.GlobalParams;
import app.net.EmptyObserver;
import app.util.LogUtils;
import app.util2.ErrorMessageMapper;
import app.util2.PhoneUtils;

import app.module.reg.RegContract;
import app.module.reg.RegView;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class RegPresenter extends YMBasePresenter<RegView> implements RegContract {

    public RegPresenter(RegView view) {
        super(view);
    }

    @Override
    public void checkPhoneAndSendCode() {
        // Checks run in order (empty, format, protocol accepted). The first failure shows its
        // message and returns before showLoading, so no loading indicator is left to hide.
        final String phone = view.getPhoneInput();
        if(TextUtils.isEmpty(phone)) {
            view.showMessageRes(R.string.plz_input_phone);
            return;
        }
        if(!PhoneUtils.isPhoneNumber(phone)) {
            view.showMessageRes(R.string.plz_input_right_phone);
            return;
        }
        if(!view.isProtocolAgreed()) {
            view.showMessageRes(R.string.plz_agree_register_protocol);
            return;
        }
        view.showLoading();
        // phone is final so this anonymous observer can capture it and pass it back through
        // onPhoneChecked.
        new GetVerificationCodeRequest(
                phone, view.getUserName(),  view.getSessionUserId(),
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse ApiResponse) {
                        view.hideLoading();
                        // Four outcomes: userAlreadyExist shows a message, ok calls
                        // onPhoneChecked(phone, true), phoneInWhiteList calls
                        // onPhoneChecked(phone, false), and any other code is turned into a string
                        // resource by ErrorMessageMapper.
                        if(ApiResponse.getRet() == Message.userAlreadyExist) {
                            view.showMessageRes(R.string.request_userAlreadyExist);
                        } else if (ApiResponse.getRet() == Message.ok) {
                            view.onPhoneChecked(phone, true);
                        }else if (ApiResponse.getRet() == Message.phoneInWhiteList) {
                            view.onPhoneChecked(phone, false);
                        } else {
                            int errorRes = ErrorMessageMapper.getErrorStringRes(ApiResponse.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()
        ).execute();
    }

    @Override
    public void submitRegister() {
        String phone = view.getPhoneInput();
        // Only the format check runs here, with its own message resource; the protocol checkbox is
        // not checked again.
        if(!PhoneUtils.isPhoneNumber(phone)) {
            view.showMessageRes(R.string.plz_right_phone);
            return;
        }
        view.showLoading();

        // The values from getUserName and getSessionUserId are passed to PhoneVerificationRequest
        // as its second and third arguments.
        String countryCode = view.getUserName();
        String codeType = view.getSessionUserId();

        // The phone is saved globally before the request is sent, so it stays set even when
        // verification fails.
        GlobalParams.getInstance().setRegPhone(phone);
        new PhoneVerificationRequest(phone, countryCode,codeType,false,true,0,
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse ApiResponse) {
                        view.hideLoading();
                        // Only Message.ok moves the view on through onPhoneVerified. Every other
                        // code becomes a mapped error message and the screen stays where it is.
                        if(ApiResponse.getRet() == Message.ok) {
                            view.onPhoneVerified();
                        } else {
                            int errorRes = ErrorMessageMapper.getErrorStringRes(ApiResponse.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged, then handled the same way as in
                        // checkPhoneAndSendCode.
                        LogUtils.log("error = " + e.getMessage());
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()
        ).execute();
    }
}
