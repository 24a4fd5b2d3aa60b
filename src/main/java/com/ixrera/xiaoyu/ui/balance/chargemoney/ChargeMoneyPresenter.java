/*
 * Mediates between the cash-out screen and its model. Each request shows progress, reads the user
 * id from the view, calls the model, and handles the outcome in an anonymous Observer whose
 * subscription is registered through addDisposable. Success updates the view; errors only hide
 * progress. The presenter creates its own ChargeMoneyModelImpl, so it cannot be given another
 * model.
 */
package com.ixrera.xiaoyu.ui.balance.chargemoney;

import android.util.Log;

import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.ui.balance.bean.BalanceBean;
import com.ixrera.xiaoyu.ui.balance.bean.CashoutBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChargeMoneyPresenter extends BasePresenter {

    private ChargeMoneyContact.IChargeMoneyModle chargeMoneyModle;
    private ChargeMoneyContact.IChargeMoneyView chargeMoneyView;

    public ChargeMoneyPresenter(ChargeMoneyContact.IChargeMoneyView chargeMoneyView) {
        this.chargeMoneyView = chargeMoneyView;
        // The model is fixed here; the view is the only collaborator supplied from outside.
        this.chargeMoneyModle = new ChargeMoneyModelImpl();
    }

    /**
     * 加载数据返回一个可以提现的最大值
     */
    public void loadDate() {
        chargeMoneyView.showProgress();
        // A missing user gives an empty id, which is still sent to the model.
        final String userId = chargeMoneyView.getUserId_2();
        chargeMoneyModle.loadData(userId, new Observer<BalanceBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the disposable with the base presenter lets the pending request be
                // tracked alongside the presenter's other subscriptions.
                addDisposable(disposable);
            }

            @Override
            public void onNext(BalanceBean balanceBean) {
                chargeMoneyView.hideProgress();
                // 将值返回给activity
                chargeMoneyView.setMaxChargeMoneyValue(balanceBean.getObj().getBalance());
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the maximum is never set, so the view keeps 0.
                chargeMoneyView.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 请求提现
     */
    public void chargeMoneyOut(float money) {
        Log.e("miles_log", "Money:" + money);
        chargeMoneyView.showProgress();
        final String userId = chargeMoneyView.getUserId_2();
        chargeMoneyModle.chargeMoneyOut(userId, money, new Observer<CashoutBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                Log.e("miles_log", "onSubscribe");
                addDisposable(disposable);
            }

            @Override
            public void onNext(CashoutBean balanceBean) {
                Log.e("miles_log", "onNext");
                // Progress is hidden before the toast and navigation, since cashoutSuccess
                // finishes the screen.
                chargeMoneyView.hideProgress();
                chargeMoneyView.toastMsg(balanceBean.getMessage());
                chargeMoneyView.cashoutSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("miles_log", "onError " + throwable.getMessage());
                // Errors are only logged; the user sees no message and the form stays open for
                // another attempt.
                chargeMoneyView.hideProgress();

            }

            @Override
            public void onComplete() {
                Log.e("miles_log", "onComplete");
            }
        });
    }

}
