/*
 * Declares the two sides of the cash-out screen. The model interface loads a balance and submits a
 * cash-out, reporting each result through an RxJava Observer. The view interface is what the
 * presenter calls back into: user id, progress, messages, the maximum amount and navigation after
 * success.
 */
package com.ixrera.xiaoyu.ui.balance.chargemoney;

import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.ui.balance.bean.BalanceBean;
import com.ixrera.xiaoyu.ui.balance.bean.CashoutBean;

import io.reactivex.Observer;

public class ChargeMoneyContact {
    /**
     * Implementations report results asynchronously through the observer rather than returning
     * them.
     */
    public interface IChargeMoneyModle {

        /**
         * 加载用户余额
         *
         * @param userId
         * @param observer
         */
        void loadData(String userId, Observer<BalanceBean> observer);

        /**
         * 请求提现
         *
         * @param userId
         * @param money
         */
        void chargeMoneyOut(String userId, float money, Observer<CashoutBean> observer);
    }

    /**
     * Methods are called from the presenter's observer callbacks, in the order that the presenter
     * chooses.
     */
    public interface IChargeMoneyView extends ImpBaseView {

        /**
         * 读取用户ID
         *
         * @return
         */
        String getUserId_2();

        /**
         * 显示进度
         */
        void showProgress();

        /**
         * 提现成功，跳转到提现中
         */

        void cashoutSuccess();

        /**
         * 隐藏进度
         */
        void hideProgress();

        /**
         * 显示服务器返回的信息
         *
         * @param message
         */
        void toastMsg(String message);

        /**
         * Receives the balance that the presenter has read; the view keeps it as the amount that
         * withdrawing everything uses.
         */
        void setMaxChargeMoneyValue(double maxMoney);

    }
}
