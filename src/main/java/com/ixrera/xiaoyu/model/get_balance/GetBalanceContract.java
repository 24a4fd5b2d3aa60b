/*
 * Declares the roles for loading a user's balance: the view supplies the user id and loading
 * hooks, and receives only the balance's inner obj part.
 */
package com.ixrera.xiaoyu.model.get_balance;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.user_center.UserBalance;

public interface GetBalanceContract {
    interface Presenter extends ImpBasePresenter {
    }

    interface View extends ImpBaseView {

        void showLoading();

        void closeLoading();

        void onResponse(UserBalance.ObjBean obj);

        long getUserId_2();
    }
}
