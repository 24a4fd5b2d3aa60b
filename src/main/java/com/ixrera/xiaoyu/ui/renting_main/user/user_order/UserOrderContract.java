/*
 * Pairs the order screen's presenter and view. The view supplies the user id for the request and
 * receives the order list and the loading signals.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_order;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;

import java.util.List;

public interface UserOrderContract {
    interface Presenter extends ImpBasePresenter {

    }

    interface View extends ImpBaseView {

        long getUserId_2();

        void showLoading();

        void closeLoading();

        void onResponseData(List<HouseContractBean.ObjBean> orderList);
    }
}
