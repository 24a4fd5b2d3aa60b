/*
 * Pairs a view that supplies an order id, receives a WxpayParamBean.ObjBean and toggles loading
 * with a presenter that fetches that object.
 */
package com.ixrera.xiaoyu.model.get_wxpay_order_param;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.user_center.WxpayParamBean;

public interface GetWxpayOrderParamContract {

    interface View extends ImpBaseView {

        String getOrderId();

        void onResponse(WxpayParamBean.ObjBean object);

        void showLoading();

        void closeLoading();
    }


    interface Presenter extends ImpBasePresenter {

    }
}
