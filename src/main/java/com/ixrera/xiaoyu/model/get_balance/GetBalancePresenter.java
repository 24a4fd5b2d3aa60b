/*
 * Fetches a user's balance from the rent API and hands its payload to the bound view.
 * onRequestData shows loading, sends the view's user id as userid, and subscribes through the
 * ioMain transformer, registering the subscription with addDisposable for the base class's
 * dispose. A reply whose ret is not Message.ok goes to showErrorMsg with that code, and a network
 * failure shows the cannotconnectserver toast. bindView must come before any request, since mView
 * is used at once.
 */
package com.ixrera.xiaoyu.model.get_balance;

import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.user_center.UserBalance;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GetBalancePresenter extends BasePresenter implements GetBalanceContract.Presenter {

    private GetBalanceContract.View mView;

    public void bindView(ImpBaseView view) {
        mView = (GetBalanceContract.View) view;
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
        // Unlike the Alipay request, the id is taken from the view's getUserId_2, so the view
        // decides whose balance is loaded.
        map.put("userid", String.valueOf(mView.getUserId_2()));
        ApiManager.getInstance().getRentApi()
                .getBalance(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<UserBalance>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(UserBalance userBalance) {
                        mView.closeLoading();
                        if (userBalance.getRet() != Message.ok) {
                            mView.showErrorMsg(userBalance.getRet());
                            return;
                        }

                        // Only the obj part is forwarded; the ret wrapper is consumed here.
                        mView.onResponse(userBalance.getObj());

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        mView.showToastMsg(R.string.cannotconnectserver);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });

    }
}
