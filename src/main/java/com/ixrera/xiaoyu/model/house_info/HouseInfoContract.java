/*
 * Pairs view and presenter for a published house's detail screen: the view supplies the string
 * house id, receives the loaded bean and closes its loading state.
 */
package com.ixrera.xiaoyu.model.house_info;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoBean;

/**
 * 我发布的房源详情
 */
public interface HouseInfoContract {
    interface View extends ImpBaseView{
        void onResponseHouseInfo(HouseInfoBean houseInfoBean);
        String getHouseId();
        void closeLoading();
    }
    interface Presenter extends ImpBasePresenter{

    }
}
