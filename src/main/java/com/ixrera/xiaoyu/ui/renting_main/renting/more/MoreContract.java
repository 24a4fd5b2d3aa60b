/*
 * Defines the contract between the house-list screen and its presenter. The View getters supply
 * the page number and every filter the presenter reads when it builds a request, and the three
 * callbacks report each request's outcome; Presenter adds nothing beyond ImpBasePresenter.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.more;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.entity.House;

import java.util.List;

public interface MoreContract {
    interface View extends ImpBaseView {
        //获取当前加载的页数
        int getPage();
        //获取数据请求模式
        int getMode();
        //获取公寓类型
        int getApartment();
        //获取搜索内容
        String getSearchContent();
        // 获取城市信息
        String getCityName();
        // 获取区域ID
        String getCountyId();
        // 获取商圈ID
        String getTradingAreaId();
        // 获取最低价格
        float getMinPrice();
        // 获取最高价格
        float getMaxPrice();
        // 获取房源朝向
        int getDirection();
        // 加载数据
        void onResponseData(List<House> houses);
        // 加载错误
        void onResponseFail();
        // 无数据
        void onResponseNoData();

    }

    interface Presenter extends ImpBasePresenter {

    }
}
