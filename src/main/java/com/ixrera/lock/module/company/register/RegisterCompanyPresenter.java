/*
 * Asks the server for a check code for one phone number and reports the outcome through the view's
 * LockBase callbacks. The activity's get-code button leads here; a success leads back to the
 * activity's countdown.
 */
package com.ixrera.lock.module.company.register;

import app.api.home.PhoneVerificationRequest;
import app.lock.api.LockApi;
import app.lock.api.LockBase;
import app.net.EmptyObserver;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

/**
 * Requests the check code for the company's phone; the view is held as LockBase.
 */
public class RegisterCompanyPresenter extends YMBasePresenter<LockBase> implements LockApi {

    public RegisterCompanyPresenter(LockBase view) {
        super(view);
    }

    /**
     * Only a successful answer starts the countdown; any other code shows its mapped error.
     */
    public void requestCheckCode(String phone) {
        // The loading indicator shown here is hidden again in both onNext and onError, so it is
        // dismissed however the call ends.
        view.showLoading();
        // The request carries the phone together with the view's user name and session user id,
        // and gets clearSession() as its last argument. execute() starts it, and the observer
        // below receives the result.
        new PhoneVerificationRequest(phone, view.getUserName(), view.getSessionUserId(), false, false, 0,
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            view.startCountdown();
                        } else {
                            // A server-side failure code is turned into a string resource by
                            // ErrorMessageMapper, so each code can show its own message.
                            view.showMessageRes(ErrorMessageMapper.getErrorStringRes(response.getRet()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // A transport or parsing failure has no return code, so it always shows
                        // the generic request_error message.
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()).execute();
    }
}
