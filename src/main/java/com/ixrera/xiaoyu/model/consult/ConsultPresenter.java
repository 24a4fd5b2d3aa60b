/*
 * Submits a consultation message for an order and tells the view whether the server accepted it.
 * onRequestConsult checks the text first. It then posts user id, type, order id and text to the
 * rent API on an IO thread and handles the reply on the main thread, where a "ret" code chooses
 * between success and an error message. unbindView disposes pending requests and has to run before
 * onDestroy, which nulls mView.
 */
package com.ixrera.xiaoyu.model.consult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ConsultPresenter extends BasePresenter implements ConsultContract.Presenter {

    private ConsultContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (ConsultContract.View) view;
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
    public void onRequestConsult() {
        // Loading is shown before validation, so the early return below must close it again.
        mView.showLoading();

        // Empty or missing text stops here with a toast and sends no request.
        if (StringUtil.isNullOrEmpty(mView.getInfo())) {
            mView.showToastMsg(R.string.consult_content_cannot_be_empty);
            mView.closeLoading();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(mView.getUserId_2()));
        params.put("type", String.valueOf(mView.getType()));
        params.put("orderid", mView.getOrderId());
        params.put("info", mView.getInfo());
        ApiManager.getInstance().getRentApi()
                .consult(params)
                .compose(RxSchedulerHelper.<Object>ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        mView.closeLoading();
                        // The untyped reply is serialized and reparsed so its integer "ret" field
                        // can be compared with Message.ok; any other value goes to showErrorMsg.
                        JSONObject result = JSON.parseObject(ObjectSerialize.serialize(value));
                        if (result.getIntValue("ret") == Message.ok) {
                            mView.onResponseConsult();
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
                        // Runs after onNext has already closed loading once.
                        mView.closeLoading();
                    }
                });
    }
}
