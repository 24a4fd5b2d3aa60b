/*
 * Sends an order confirmation built from values read off the bound view, plus the global session
 * id, and reports the server's verdict back to the view. onRequestData does nothing here;
 * confirmOrder is the entry point. The loading indicator is shown before the request and closed in
 * every callback. Subscriptions go to addDisposable so that unbindView can cancel them before
 * onDestroy clears mView.
 */
package com.ixrera.xiaoyu.model.confirm_order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.GlobalParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ConfirmOrderPresenter extends BasePresenter implements ConfirmOrderContract.Presenter {

    private ConfirmOrderContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (ConfirmOrderContract.View) view;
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

    }

    @Override
    public void confirmOrder() {
        mView.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(mView.getUserId_2()));
        params.put("houseid", mView.getHouseId());
        params.put("orderid", mView.getOrderId());
        // getDeviceID comes from the base view interface, not from this contract.
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("version", mView.getDeviceVersion());
        ApiManager.getInstance().getRentApi()
                .confirmOrder(params)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        mView.closeLoading();
                        // The response is untyped, so it is serialized with ObjectSerialize and
                        // reparsed as JSON to read the integer "ret" code; fastjson's getIntValue
                        // yields 0 if "ret" is missing.
                        JSONObject result = JSON.parseObject(ObjectSerialize.serialize(value));
                        // Only a "ret" equal to Message.ok counts as success; any other code, for
                        // example 3, is passed to showErrorMsg unchanged.
                        if (result.getIntValue("ret") == Message.ok) {
                            mView.onResponseConfirmOrder();
                        } else {
                            mView.showErrorMsg(result.getIntValue("ret"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        mView.showToastMsg(R.string.cannotconnectserver);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading can run twice, once in onNext and again here, so the view
                        // has to accept closing an indicator that is already closed.
                        mView.closeLoading();
                    }
                });
    }
}
