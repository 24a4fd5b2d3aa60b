/*
 * Declares the order confirmation roles: the view supplies user, house, order and version values
 * and shows loading, and the presenter's confirmOrder reports success through
 * onResponseConfirmOrder.
 */
package com.ixrera.xiaoyu.model.confirm_order;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface ConfirmOrderContract {

    interface View extends ImpBaseView {

        void showLoading();

        void closeLoading();

        long getUserId_2();

        String getHouseId();

        String getOrderId();

        String getDeviceVersion();

        void onResponseConfirmOrder();

    }

    interface Presenter extends ImpBasePresenter {

        void confirmOrder();

    }

}
