/*
 * Fetches a lock's door-opening history and hands the outcome to the view. It builds one request
 * from the view's user credentials, home id and lock id, and shows the loading spinner while it
 * runs. On reply it either parses the history for the view or turns the error code into a message.
 */
package com.ixrera.lock.module.lock.record;

import app.api.home.LockRecordRequest;
import app.net.EmptyObserver;
import com.zensaro.app.ui.lock.record.RecordPresenter;
import com.zensaro.app.ui.lock.record.RecordView;
import app.util2.DateUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class LockRecordPresenter extends YMBasePresenter<RecordView> implements RecordPresenter {
    public LockRecordPresenter(RecordView view) {
        super(view);
    }

    public void loadRecords() {
        view.showLoading();
        // The window runs from 91 days ago up to today, both dates computed at call time; the ids
        // become strings by concatenation with an empty string.
        LockRecordRequest request = new LockRecordRequest(view.getUserName(), view.getSessionId(),
                view.getUserPhone(), view.getHome().getId() + "", view.getLock().getLockid() + "",
                DateUtils.getDateBeforeDays(91), DateUtils.getDateBeforeDays(0),
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse value) {
                        // The spinner is hidden on every outcome, whether success, a server-side
                        // error code or a transport failure, so a pull-to-refresh never stays
                        // spinning.
                        view.hideLoading();
                        if ( value.getRet() == Message.ok) {
                            BindingOpenDoorHistory openDoorHistory = BindingOpenDoorHistory.parse(value.getObj());
                            view.showOpenDoorHistory(openDoorHistory);
                        } else {
                            // Any return code other than ok is mapped to a string resource by
                            // ErrorMessageMapper, so the user sees a reason specific to that code.
                            int msgRes = ErrorMessageMapper.getErrorStringRes(value.getRet());
                            view.showMessageRes(msgRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Transport failures all get the same generic request error message.
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession());
        request.execute();
    }
}
