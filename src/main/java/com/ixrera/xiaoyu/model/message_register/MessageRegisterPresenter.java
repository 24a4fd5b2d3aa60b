/*
 * Puts userid and deviceToken into a two-entry form and posts it through the base API on an IO
 * thread. The reply is delivered unchanged on the main thread, and the view judges ret itself.
 * Errors are only logged, with no toast and no call to the view. bindView must come first because
 * onRequestData reads the view directly. unbindView cancels the request, and onDestroy releases
 * the view.
 */
package com.ixrera.xiaoyu.model.message_register;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user id and the push token to message_register and hands the reply to the view.
 */
public class MessageRegisterPresenter extends BasePresenter implements MessageRegisterContract.Presenter {
    /**
     * Set in bindView and nulled in onDestroy; every use assumes it is set.
     */
    private MessageRegisterContract.View mView;

    @Override
    public void bindView(ImpBaseView baseView) {
        mView = (MessageRegisterContract.View) baseView;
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
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(2));
        // The long user id becomes text by appending an empty string, so 42 is sent as "42".
        params.put("userid", mView.getUserId_2() + "");
        params.put("deviceToken", mView.getDeviceToken());

        ApiManager.getInstance().getBaseApi().messageRegister(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so unbindView can cancel a registration still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Passed on without checking ret; the view decides what ret means.
                        mView.onResponseMessageRegister(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A background registration: without it the push client is simply not
                        // started, so the failure is only logged.
                        LogUtils.e("Request--->", "onError", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
