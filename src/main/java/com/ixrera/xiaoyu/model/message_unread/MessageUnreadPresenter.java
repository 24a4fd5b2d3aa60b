/*
 * Sends only the user id to message_unread through the base API and observes the reply on the main
 * thread. The reply goes straight to the view, which reads the count from obj. Failures are logged
 * without telling the view. The view must be bound before onRequestData, unbindView disposes the
 * request, and onDestroy clears the view.
 */
package com.ixrera.xiaoyu.model.message_unread;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the unread message count from message_unread and hands the reply to the view.
 */
public class MessageUnreadPresenter extends BasePresenter implements MessageUnreadContract.Presenter {
    private MessageUnreadContract.View mView;

    @Override
    public void bindView(ImpBaseView baseView) {
        mView = (MessageUnreadContract.View) baseView;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Capacity helper call sized for the single userid entry.
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(1));
        params.put("userid", mView.getUserId_2() + "");

        ApiManager.getInstance().getBaseApi().messageUnread(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<CommonObjIsIntBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that unbindView can dispose it before the view goes away.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommonObjIsIntBean bean) {
                        // ret is not checked here, so the view should check it before trusting
                        // obj.
                        mView.onResponseMessageUnread(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The count is a background refresh; the stored count stays as it was.
                        LogUtils.e("Request--->", "onError", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
