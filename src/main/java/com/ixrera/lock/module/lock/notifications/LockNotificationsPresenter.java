/*
 * Requests the user's push settings for the lock whose id the view supplies, and hands the list
 * back through showDirectives. Every outcome hides the loading indicator first. A server error
 * code becomes a mapped message resource, and a failed request shows the generic request error.
 */
package com.ixrera.lock.module.lock.notifications;

import app.api.home.UserMsgPushRequest;
import app.net.EmptyObserver;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.UserMsgPush;
import com.ixrera.xiaoyu.R;

/**
 * Loads the user's message push settings for the lock.
 */
public class LockNotificationsPresenter extends YMBasePresenter<LockNotificationsView> {

    public LockNotificationsPresenter(LockNotificationsView view) {
        super(view);
    }

    public void loadDirectives() {
        view.showLoading();
        // The numeric lock id is turned into a string by concatenating it with "".
        new UserMsgPushRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                view.getHomeLock().getLockId() + "", "", new EmptyObserver<UserMsgPush>() {
            @Override
            public void onNext(UserMsgPush userMsgPush) {
                view.hideLoading();
                if (userMsgPush.getRet() == Message.ok) {
                    // A success with no payload object passes null, which showDirectives treats as
                    // no settings and which clears both kept settings.
                    view.showDirectives(userMsgPush.getObj() != null ? userMsgPush.getObj().getDis() : null);
                } else {
                    int resId = ErrorMessageMapper.getErrorStringRes(userMsgPush.getRet());
                    view.showMessageRes(resId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }
}
