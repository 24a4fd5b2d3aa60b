/*
 * Pairs view and presenter for a landlord's house detail: the view supplies a string id sent as
 * houseid, receives the HouseInfoMasterBean, and closes loading.
 */
package com.ixrera.xiaoyu.model.house_info_master;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;

/**
 * 我发布的房源详情
 */
public interface HouseInfoMasterContract {
    interface View extends ImpBaseView{
        void onResponseHouseInfo(HouseInfoMasterBean houseInfoMasterBean);
        String getHouseStringId();
        void closeLoading();
    }
    interface Presenter extends ImpBasePresenter{

    }
}
