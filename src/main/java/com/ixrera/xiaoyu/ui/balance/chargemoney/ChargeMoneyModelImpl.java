/*
 * Turns each model call into a request from the balance API and hands it, with the caller's
 * observer, to ApiManager.toSubscribe, which performs the subscription. Nothing is cached or
 * transformed here.
 */
package com.ixrera.xiaoyu.ui.balance.chargemoney;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.ui.balance.bean.BalanceBean;
import com.ixrera.xiaoyu.ui.balance.bean.CashoutBean;

import io.reactivex.Observer;

public class ChargeMoneyModelImpl implements ChargeMoneyContact.IChargeMoneyModle {

    @Override
    public void loadData(String userId, Observer<BalanceBean> observer) {
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi().getBalance(userId),observer);
    }

    @Override
    public void chargeMoneyOut(String userId, float money, Observer<CashoutBean> observer) {
        // The amount is passed on unchanged as a float.
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi().cashout(userId,money),observer);
    }

}
