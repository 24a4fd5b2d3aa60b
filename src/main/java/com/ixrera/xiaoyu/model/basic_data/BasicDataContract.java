/*
 * Declares the view and presenter roles for loading basic data for a city, whose name the view
 * provides and which comes back through onResponse.
 */
package com.ixrera.xiaoyu.model.basic_data;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.BasicDataBean;

public interface BasicDataContract {

    interface View extends ImpBaseView{

        String getCityName();

        void onResponse(BasicDataBean value);

            void closeLoading();
    }

    interface Presenter extends ImpBasePresenter{


    }
}
