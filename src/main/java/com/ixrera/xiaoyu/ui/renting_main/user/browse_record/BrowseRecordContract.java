/*
 * Declares the contract between the browse-history screen and its presenter. The view adds loading
 * start and stop plus list delivery to ImpBaseView, while the presenter adds nothing to
 * ImpBasePresenter.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.browse_record;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.entity.House;

import java.util.List;

/**
 * description: 浏览记录
 */

public interface BrowseRecordContract {

    /**
     * V层与P层交互定义的接口
     * 1.更新展示数据UI
     * 2.关闭数据更新UI
     */
    interface View extends ImpBaseView {

        void closeLoading();

        void onResponseData(List<House> response);

        void showLoading();
    }

    interface Presenter extends ImpBasePresenter {

    }

}
