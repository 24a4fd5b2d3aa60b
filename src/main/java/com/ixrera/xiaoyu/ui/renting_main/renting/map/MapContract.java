/*
 * Defines both sides of the map screen: the view supplies the centre coordinates and search range
 * and receives houses, while the presenter keeps to the base lifecycle.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.map;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.entity.House;

import java.util.List;

public interface MapContract {
    interface View extends ImpBaseView{
        double getLongitude();
        double getLatitude();
        double getRange();
        void onResponseData(List<House> houseList);
    }
    interface Presenter extends ImpBasePresenter{
    }
}
