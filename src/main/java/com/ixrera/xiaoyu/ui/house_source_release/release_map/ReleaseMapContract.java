/*
 * Defines how the release map screen and its presenter talk. The presenter pulls coordinates from
 * the view, then pushes back the address text and its province, city and district.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_map;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * Contract between the release map screen and its presenter.
 */
public interface ReleaseMapContract {
    interface View extends ImpBaseView {
        /**
         * The view supplies the coordinates the presenter geocodes.
         */
        double getLongitude();

        double getLatitude();

        void onResponseAddrInverseGeocoding(String address);

        /**
         * The province, city and district of the geocoded point.
         */
        void onResponseLocation(String province, String city, String district);
    }

    interface Presenter extends ImpBasePresenter {

    }
}
