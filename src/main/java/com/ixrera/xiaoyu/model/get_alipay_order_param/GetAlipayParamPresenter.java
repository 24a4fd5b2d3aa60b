/*
 * Requests Alipay order parameters for the current application user and for an order id supplied
 * by the view, then reports the result back to that view. bindView must run before onRequestData,
 * because onRequestData uses mView at once to show loading, build the form map and subscribe
 * through the project's ioMain transformer. The subscription is registered with addDisposable so
 * that the base class holds it for the dispose call in unbindView. A reply whose ret differs from
 * Message.ok goes to showErrorMsg, and any other reply goes to onResponse.
 */
package com.ixrera.xiaoyu.model.get_alipay_order_param;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.user_center.AlipayParamBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GetAlipayParamPresenter extends BasePresenter implements GetAlipayParamContract.Presenter {

    private GetAlipayParamContract.View mView;

    public void bindView(ImpBaseView view) {
        mView = (GetAlipayParamContract.View) view;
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

        HashMap<String, String> map = new HashMap<>();
        // The user id comes from BaseApplication's current user rather than from the view, unlike
        // the balance and consult requests.
        map.put("userid", String.valueOf(BaseApplication.getInstance().getCurrentUser().getUserId()));
        map.put("orderid", mView.getOrderId());
        map.put("body", "test");
        ApiManager.getInstance().getBalanceApi()
                .getAliParam(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<AlipayParamBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(AlipayParamBean alipayParamBean) {
                        mView.closeLoading();
                        // Returning here keeps a failed reply from reaching onResponse; the raw
                        // ret code is passed on for the view to turn into a message.
                        if (alipayParamBean.getRet() != Message.ok) {
                            mView.showErrorMsg(alipayParamBean.getRet());
                            return;
                        }

                        mView.onResponse(alipayParamBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        mView.showToastMsg(R.string.cannotconnectserver);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // closeLoading also runs in onNext, so on success the view sees it twice
                        // and must tolerate repeated calls.
                        mView.closeLoading();
                    }
                });

    }
}
