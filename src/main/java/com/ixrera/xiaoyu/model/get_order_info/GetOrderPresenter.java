/*
 * Fetches one order's details and hands them to the bound view. onRequestData reads the user and
 * order ids from the view, calls the rent API's getOrderInfo through RxSchedulerHelper.ioMain(),
 * and passes the reply's obj back through onResponse. bindView must run before onRequestData
 * because every step dereferences mView. The subscription is handed to addDisposable, and
 * unbindView calls dispose().
 */
package com.ixrera.xiaoyu.model.get_order_info;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GetOrderPresenter extends BasePresenter implements GetOrderInfoContract.Presenter {

    private GetOrderInfoContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (GetOrderInfoContract.View) view;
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
        mView.showLoading();
        HashMap<String, String> paramHashmap = new HashMap<>();
        paramHashmap.put("userid", String.valueOf(mView.getUserId_2()));
        paramHashmap.put("orderid", mView.getOrderId());
        ApiManager.getInstance().getRentApi().getOrderInfo(paramHashmap)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<HouseContractBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HouseContractBean responseBody) {
                        // Loading is closed on the first item, again on completion and also on
                        // error, so a successful call reaches closeLoading twice.
                        mView.closeLoading();


                        // A null reply ends the call without onResponse, so the view gets no
                        // result.
                        if (responseBody == null) return;
                        mView.onResponse(responseBody.getObj());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();

                        // Failures are only logged, and the view gets nothing beyond closeLoading.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });

    }
}
