/*
 * Marks the shown message as read on the server with a UserRecordRequest. The request is built
 * from the user's phone, name and session, plus the message id the view returns from title(). The
 * outcome is only logged, and no view state changes either way.
 */
package com.ixrera.lock.module.notify.detail;

import android.text.TextUtils;

import app.api.home.UserRecordRequest;
import app.lock.msg.detail.MsgDetailMarker;
import app.lock.msg.detail.MsgDetailView;
import app.net.EmptyObserver;
import app.util.LogUtils;
import app.util.ResUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;

public class MsgDetailPresenter extends YMBasePresenter<MsgDetailView> implements MsgDetailMarker {

    public MsgDetailPresenter(MsgDetailView view) {
        super(view);
    }

    @Override
    public void markAsRead() {
        String phone = view.getUserPhone();
        String title = view.title();
        // Without a phone or an id there is nothing to mark, so no request is made; this covers
        // push messages whose params yield no id.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(title)) return;

        LogUtils.log("设置为已经读");

        UserRecordRequest request = new UserRecordRequest(
                view.getUserName(), view.getSessionId(),
                phone, title, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.getRet() == Message.ok) {
                    LogUtils.log("设置成功");
                } else {
                    // A nonzero return code is turned into a string resource and resolved through
                    // the view's context, only for the log line.
                    int error = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    LogUtils.log("设置失败= " + ResUtils.getString(view.getContext2(), error));
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.log("e.getMsg=" + e.getMessage());
            }
        }, clearSession());
        request.execute();
    }
}
