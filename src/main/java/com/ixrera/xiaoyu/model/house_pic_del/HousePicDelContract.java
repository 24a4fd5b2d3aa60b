/*
 * Pairs a view and presenter for deleting one house picture: the view supplies the house, user and
 * picture IDs and receives the server reply.
 */
package com.ixrera.xiaoyu.model.house_pic_del;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;

public interface HousePicDelContract {
    interface View extends ImpBaseView {
        int getHouseIntId();

        /**
         * Sent as the userid parameter of the delete request.
         */
        long getUserId_2();

        //被删除的图片ID
        int getDelPicId();

        //关闭加载中
        void closeLoading();

        //@function 删除图片成功后的回调
        void onResponseHousePicDel(CommonBean bean);
    }

    interface Presenter extends ImpBasePresenter {
    }
}
