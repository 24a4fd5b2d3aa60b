/*
 * Pairs view and presenter for the user's landlord house list: the view gives no input, only
 * receiving the list bean and a close-loading call.
 */
package com.ixrera.xiaoyu.model.house_list_master;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseListMasterBean;

/**
 * 我的房东房源
 */
public interface HouseListMasterContract {
    interface View extends ImpBaseView{
        void onResponseHouseListMaster(HouseListMasterBean houseListMasterBean);
        void closeLoading();
    }
    interface Presenter extends ImpBasePresenter{

    }
}
