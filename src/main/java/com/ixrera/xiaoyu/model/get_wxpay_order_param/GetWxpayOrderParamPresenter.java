/*
 * Requests the parameter object for an order from the balance API's getWxParam and delivers it to
 * the bound view. The user id comes from the application's current user and the order id from the
 * view, so bindView must run before onRequestData. Server failure codes and transport errors reach
 * the view by separate paths. The subscription goes to addDisposable, and unbindView calls
 * dispose().
 */
package com.ixrera.xiaoyu.model.get_wxpay_order_param;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.user_center.WxpayParamBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GetWxpayOrderParamPresenter extends BasePresenter implements GetWxpayOrderParamContract.Presenter {

    private GetWxpayOrderParamContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (GetWxpayOrderParamContract.View) view;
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
        paramHashmap.put("userid", String.valueOf(BaseApplication.getInstance().getCurrentUser().getUserId()));
        paramHashmap.put("orderid", mView.getOrderId());
        paramHashmap.put("body", "test");
        ApiManager.getInstance().getBalanceApi().getWxParam(paramHashmap)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<WxpayParamBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WxpayParamBean responseBody) {
                        mView.closeLoading();

                        // Any ret other than Message.ok is passed unchanged to showErrorMsg, and
                        // onResponse is skipped. Only an ok reply delivers the obj.
                        if (responseBody.getRet() != Message.ok) {
                            mView.showErrorMsg(responseBody.getRet());
                            return;
                        }

                        mView.onResponse(responseBody.getObj());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        // Transport or parsing failures show the cannotconnectserver string
                        // resource instead of a server code, and are then logged.
                        mView.showToastMsg(R.string.cannotconnectserver);
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                        // This repeats the closeLoading call already made in onNext.
                        mView.closeLoading();
                    }
                });

    }
}
