/*
 * Declares the view and presenter roles for fetching Alipay order parameters: the view supplies
 * the order id and loading hooks, and receives the server bean.
 */
package com.ixrera.xiaoyu.model.get_alipay_order_param;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.user_center.AlipayParamBean;

public interface GetAlipayParamContract {
    interface View extends ImpBaseView {

        void showLoading();

        void closeLoading();

        String getOrderId();

        void onResponse(AlipayParamBean param);
    }

    interface Presenter extends ImpBasePresenter {

    }
};
