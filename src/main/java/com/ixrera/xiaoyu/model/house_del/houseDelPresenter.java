/*
 * Builds a two-entry form from the view's user id and house id and sends it through the rent API
 * on an IO thread, handling the result on the main thread. There the view first closes its loading
 * indicator and then gets either the reply or a connection toast. bindView must come before
 * onRequestData. unbindView cancels the request, and onDestroy only drops the view reference.
 */
package com.ixrera.xiaoyu.model.house_del;

import com.ixrera.xiaoyu.R;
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
 * Sends a delete request for one house of the landlord and hands the server reply to the view.
 */
public class houseDelPresenter extends BasePresenter implements houseDelContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy, so onRequestData and its callbacks must run
     * between those two calls.
     */
    private houseDelContract.View mView;

    @Override
    public void bindView(ImpBaseView baseView) {
        mView = (houseDelContract.View) baseView;
    }

    @Override
    public void unbindView() {
        // Cancels the pending request so no callback reaches a screen that is closing.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Sized for the two entries. Appending an empty string turns each id into text, so id 7 is
        // sent as "7".
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(2));
        params.put("userid", mView.getUserId_2() + "");
        params.put("houseid", mView.getHouseId() + "");

        ApiManager.getInstance().getRentApi().houseDel(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that unbindView can cancel it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Loading is closed first on both the success and the error path, so the
                        // screen is never left waiting. Whether ret means success is up to the
                        // view.
                        mView.closeLoading();
                        mView.onResponseHouseDel(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
