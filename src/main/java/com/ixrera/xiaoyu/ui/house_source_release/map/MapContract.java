/*
 * Contract between the map screen and its presenter: the view supplies the current coordinates and
 * receives the reverse-geocoded address text.
 */
package com.ixrera.xiaoyu.ui.house_source_release.map;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface MapContract {
    interface View extends ImpBaseView{
        double getLongitude();

        double getLatitude();

        void onResponseAddrInverseGeocoding(String address);


    }

    interface Presenter extends ImpBasePresenter{

    }
}
