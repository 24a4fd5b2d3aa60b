/*
 * Declares the roles for loading a consult list: the view gives a user id and an order id, shows
 * and hides loading, and receives the list entries.
 */
package com.ixrera.xiaoyu.model.get_consult_list;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConsultListBean;

import java.util.List;

public interface GetConsultListContract {
    interface View extends ImpBaseView {

        void showLoading();

        void closeLoading();

        /**
         * 用户ID
         */
        long getUserId_2();

        String getOrderId();

        void onResponse(List<ConsultListBean.ObjBean> obj);
    }

    interface Presenter extends ImpBasePresenter {
    }
};
