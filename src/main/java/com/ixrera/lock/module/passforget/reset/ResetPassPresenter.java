/*
 * Submits the forgotten-password reset: submit checks that the two entries match, shows loading,
 * builds a PasswordChangeRequest from the view's getters and executes it. The observer always
 * hides loading first, then either reports success and calls clearInput, or shows a message for
 * the returned code.
 */
package com.ixrera.lock.module.passforget.reset;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.api.home.PasswordChangeRequest;
import app.lock.info.basic.BasicInfoMarker;
import app.lock.info.basic.BasicInfoView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class ResetPassPresenter extends YMBasePresenter<BasicInfoView> implements BasicInfoMarker {

    public ResetPassPresenter(BasicInfoView view) {
        super(view);
    }

    public void submit() {

        // Rechecked here even though the activity enables the button only on a match; only
        // equality is tested, not the password rule.
        if (!(view.name().equals(view.address()))) {
            view.showMessageRes(R.string.password_is_not_match);
            return;
        }

        view.showLoading();
        // The phone takes the first slot and remark() (the verification code) the seventh, with
        // empty strings in the second and fifth; ModifyPassPresenter fills those slots with token,
        // session id and old password instead.
        PasswordChangeRequest request = new PasswordChangeRequest(view.phone(), "", view.getUserName(), view.getSessionUserId(), "",
                view.address(), view.remark(),new EmptyObserver<ApiResponse>(){
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    view.showMessageRes(R.string.modify_success);
                    view.clearInput();
                } else {
                    // Any ret other than Message.ok is turned into a string resource by
                    // ErrorMessageMapper.
                    int message = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures get one generic message after the throwable is logged.
                LogUtils.logThrowable(e);
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        request.execute();

    }
}
