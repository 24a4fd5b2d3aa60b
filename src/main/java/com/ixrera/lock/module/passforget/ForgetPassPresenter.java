/*
 * Requests a verification code for the phone number the view reports through subtitle(), sending
 * it with the user name and session user id. A loading indicator is shown before the call and
 * hidden on every outcome. A success code moves the view on through reloadData, a server error
 * code becomes a mapped message, and a failed call shows a generic request error.
 */
package com.ixrera.lock.module.passforget;

import app.api.home.PhoneVerificationRequest;
import app.lock.info.InfoMarker;
import app.lock.info.InfoView;
import app.net.EmptyObserver;
import app.util.LogUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class ForgetPassPresenter extends YMBasePresenter<InfoView> implements InfoMarker {
    public ForgetPassPresenter(InfoView view) {
        super(view);
    }

    @Override
    public void requestCode() {
        view.showLoading();

        // The boolean and integer arguments are constants here; only the phone and user fields
        // vary from call to call.
        PhoneVerificationRequest request =
                new PhoneVerificationRequest(
                        view.subtitle(),
                        view.getUserName(),
                        view.getSessionUserId(),
                        true,
                        false,
                        0,
                        new EmptyObserver<ApiResponse>() {
                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                LogUtils.logResponse(apiResponse.toString());
                                // The indicator is hidden before branching, so neither outcome
                                // leaves it showing.
                                view.hideLoading();
                                if (apiResponse.getRet() == Message.ok) {
                                    view.reloadData();
                                } else {
                                    int errorRes = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                                    view.showMessageRes(errorRes);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                view.hideLoading();
                                // Transport failures are logged in full but shown to the user only
                                // as the generic request_error text.
                                LogUtils.logThrowable(throwable);
                                view.showMessageRes(R.string.request_error);
                            }
                        }, clearSession());

        request.execute();
    }
}
