/*
 * Sends the request that moves a lock to another home and reports the result to a LockTimerView.
 * moveLock shows loading and sends the user's credentials, view.getElapsedTime(), the chosen
 * lock's home id and the serial. It then hides loading and either calls refreshState or shows an
 * error.
 */
package com.ixrera.lock.module.house.move;

import app.api.home.TransferLockRequest;
import app.home.lockstate.LockStateMarker;
import app.home.lockstate.LockTimerView;
import app.util2.ErrorMessageMapper;
import app.net.EmptyObserver;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

public class LockMovePresenter extends YMBasePresenter<LockTimerView> implements LockStateMarker {
    public LockMovePresenter(LockTimerView view) {
        super(view);
    }

    public void moveLock(YMLock lock, long elapsedTime, String serial) {
        view.showLoading();
        // Sent as view.getElapsedTime() converted to text, e.g. 7 becomes "7", followed by the
        // chosen lock's home id in the same form.
        new TransferLockRequest(view.getUserName(), view.getSessionId(),
                view.getUserPhone(), view.getElapsedTime() + "",
                lock.getHome().getId() + "", serial,
                new EmptyObserver<ApiResponseObj<String>>() {
                    @Override
                    public void onNext(ApiResponseObj<String> apiResponse) {
                        view.hideLoading();
                        // Only Message.ok counts as success; any other code is mapped to an error
                        // string and the screen stays open.
                        if (apiResponse.getRet() == Message.ok) {
                            view.refreshState();

                        } else {
                            int msgRes = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                            view.showMessageRes(msgRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Failures reported to onError show the generic request_error text and
                        // leave the screen open, so the user can try again.
                        view.showMessageRes(R.string.request_error);

                    }
                }, clearSession()).execute();
    }
}
