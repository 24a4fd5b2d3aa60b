/*
 * Contract between the house delete screen and its presenter. The view supplies the user id and
 * the house id, then receives either the server reply or only a loading close.
 */
package com.ixrera.xiaoyu.model.house_del;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;

/**
 * 房型删除
 */
public interface houseDelContract {
    interface View extends ImpBaseView {
        long getUserId_2();

        //被删除的房源ID
        int getHouseId();

        //关闭加载中
        void closeLoading();

        //@function 删除房源后的回调
        void onResponseHouseDel(CommonBean bean);
    }

    /**
     * Adds nothing; the delete runs through onRequestData, inherited from ImpBasePresenter.
     */
    interface Presenter extends ImpBasePresenter {
    }
}
