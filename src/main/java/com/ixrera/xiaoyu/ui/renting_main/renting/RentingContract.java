/*
 * Defines the two halves of the renting home screen's MVP pair. The View supplies the user id and
 * city name that are sent as request parameters, and it receives the parsed house, city, slide and
 * basic-data lists. The Presenter adds a basic-data request to the base presenter calls.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.entity.City;
import com.ixrera.xiaoyu.common.bean.entity.Configure;
import com.ixrera.xiaoyu.common.bean.entity.County;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.common.bean.entity.RentIncludes;
import com.ixrera.xiaoyu.common.bean.entity.Slide;
import com.ixrera.xiaoyu.common.bean.entity.Tag;
import com.ixrera.xiaoyu.common.bean.entity.TradingArea;

import java.util.List;

public interface RentingContract {

    interface View extends ImpBaseView {

        long getUserId();

        String getCityName();

        void onResponseData(List<House> houseList,
                            List<City> cityList,
                            List<Slide> slideList);

        /**
         * Any of the five lists may be null when the response has no array under its key.
         */
        void onResponseBasicData(List<Configure> configureList,
                                 List<County> countyList,
                                 List<RentIncludes> rentIncludesList,
                                 List<TradingArea> tradingAreaList,
                                 List<Tag> tagList);
    }

    interface Presenter extends ImpBasePresenter {

        void onRequestBasicData();
    }
}
