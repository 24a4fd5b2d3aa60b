/*
 * Reads all six values from the view at call time, so the view must be bound and its inputs filled
 * before modifyOrder runs. The request runs via ioMain. On the main thread the untyped reply is
 * checked: a ret equal to Message.ok calls onResponseModifyOrder, and any other ret is passed to
 * showErrorMsg. A transport error shows the connection toast instead. Loading is closed on every
 * outcome.
 */
package com.ixrera.xiaoyu.model.master_modify_order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Sends the landlord's new price, deposit, payment and duration of an order to order_edit and
 * reports success or the server's error code to the view.
 */
public class MasterModifyOrderPresenter extends BasePresenter implements MasterModifyOrderContract.Presenter {

    /**
     * Valid only between bindView and onDestroy, since modifyOrder and the callbacks use it
     * without a null check.
     */
    private MasterModifyOrderContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (MasterModifyOrderContract.View) view;
    }

    @Override
    public void unbindView() {
        // Disposes the pending edit so no callback touches a screen that is going away.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    /**
     * Left empty; the request is started only by modifyOrder.
     */
    @Override
    public void onRequestData() {

    }

    @Override
    public void modifyOrder() {
        // Shown before any view getter is read. It is closed again in onNext, onError or
        // onComplete.
        mView.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(mView.getUserId_2()));
        params.put("orderid", mView.getOrderId());
        // The terms are sent as strings exactly as the view returns them; no number check is made
        // here.
        params.put("price", mView.getPrice());
        params.put("pay_deposit", mView.getPay_deposit());
        params.put("pay_disposable", mView.getPay_disposable());
        params.put("duration", mView.getDuration());
        ApiManager.getInstance().getRentApi()
                .modifyOrder(params)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that unbindView can cancel the request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        mView.closeLoading();
                        // The response is untyped, so it is serialized and re-parsed to read "ret".
                        JSONObject result = JSON.parseObject(ObjectSerialize.serialize(value));
                        // getIntValue yields 0 when ret is missing. Only Message.ok counts as
                        // success, and any other code, such as an error code from the server, goes
                        // to showErrorMsg unchanged.
                        if (result.getIntValue("ret") == Message.ok) {
                            mView.onResponseModifyOrder();
                        } else {
                            mView.showErrorMsg(result.getIntValue("ret"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        mView.showToastMsg(R.string.cannotconnectserver);
                        // The stack trace is printed only; the toast above is all the user sees.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Closing again here also covers a completion that arrives without any
                        // onNext.
                        mView.closeLoading();
                    }
                });
    }
}
