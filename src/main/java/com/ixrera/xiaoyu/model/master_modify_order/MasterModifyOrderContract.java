/*
 * Contract for the landlord's order edit. The view hands over the order id and the four new terms
 * as strings, shows and closes loading, and is told when the edit succeeds.
 */
package com.ixrera.xiaoyu.model.master_modify_order;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * 房东修改订单：租金、押几、付几、租期
 */
public interface MasterModifyOrderContract {
    interface View extends ImpBaseView {
        long getUserId_2();

        String getOrderId();

        //租金
        String getPrice();

        //押几
        String getPay_deposit();

        //付几
        String getPay_disposable();

        //租期
        String getDuration();

        void showLoading();

        void closeLoading();

        //@function 修改成功后的回调
        void onResponseModifyOrder();
    }

    interface Presenter extends ImpBasePresenter {
        /**
         * Does the actual edit; the presenter leaves onRequestData empty.
         */
        void modifyOrder();
    }
}
