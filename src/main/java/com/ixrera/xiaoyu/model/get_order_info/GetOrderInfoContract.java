/*
 * Defines the view and presenter roles for loading one order: the view supplies a user id and an
 * order id, receives the order object and toggles its loading indicator.
 */
package com.ixrera.xiaoyu.model.get_order_info;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;

public interface GetOrderInfoContract {

    interface View extends ImpBaseView {

        long getUserId_2();

        String getOrderId();

        void onResponse(HouseContractBean.ObjBean object);

        void showLoading();

        void closeLoading();

    }


    interface Presenter extends ImpBasePresenter {

    }
}
