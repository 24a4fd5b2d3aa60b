/*
 * Pairs a view and presenter for uploading one house picture. The view provides the house ID, the
 * local file path and a description, closes its loading state when asked, and receives the reply
 * that carries an integer.
 */
package com.ixrera.xiaoyu.model.house_pic_upload;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;

public interface HousePicUploadContract {
    /**
     * @function 该接口中定义了需要上传的键值
     */
    interface View extends ImpBaseView {
        /**
         * @return
         * @function 上传图片的房源ID
         */
        int getHouseIntId();

        /**
         * @return
         * @function 上传图片的路径
         */
        String getFilePath();

        /**
         * @return
         * @function 上传房源图片的描述信息
         */
        String getHouseDesc();

        /**
         * @function 关闭加载中
         */
        void closeLoading();

        /**
         * @param bean 接口返回的数据
         */
        void onResponsePicUpload(CommonObjIsIntBean bean);
    }

    /**
     * Declares nothing beyond the base presenter, and the upload starts from onRequestData.
     */
    interface Presenter extends ImpBasePresenter {
    }

}
