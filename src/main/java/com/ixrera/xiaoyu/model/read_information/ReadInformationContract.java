/*
 * Declares the view and presenter roles for marking one item as read: the view gives a user ID and
 * the item's id, then receives the CommonBean reply.
 */
package com.ixrera.xiaoyu.model.read_information;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;

public interface ReadInformationContract {

  interface View extends ImpBaseView {

    /**
     * 网络请求
     */
    long getUserId_2();

    int getId();

    /**
     * 接口回调
     */
    void onResponseReadInformation(CommonBean commonBean);

    void closeLoading();
  }

  interface Presenter extends ImpBasePresenter {

  }
}
