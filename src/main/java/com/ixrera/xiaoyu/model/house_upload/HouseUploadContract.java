/*
 * Pairs a view and presenter for publishing a house listing: the view gathers every listing field
 * into one HouseUploadParamBean and gets the server reply once loading closes.
 */
package com.ixrera.xiaoyu.model.house_upload;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseUploadParamBean;

public interface HouseUploadContract {
    interface View extends ImpBaseView {
        HouseUploadParamBean getHouseUploadParam();
        void closeLoading();
        //负责接收服务端返回的数据.该方法会被激活
        void onResponse(CommonObjIsIntBean mCommonObjIsIntBean);
    }
    interface Presenter extends ImpBasePresenter {

    }
}
