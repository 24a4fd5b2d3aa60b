/*
 * Pairs a view and presenter for making one picture the house's cover: the view gives the picture
 * and house IDs and gets the server reply.
 */
package com.ixrera.xiaoyu.model.house_pic_set_logo;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;

public interface HousePicSetLogoContract {
    interface View extends ImpBaseView {
        /**
         * 待设为封面的房源图片ID
         *
         * @return
         */
        int getPicId();

        int getHouseIntId();

        void closeLoading();

        /**
         * @param bean 接口返回的数据
         */
        void onResponseHousePicSetLogo(CommonBean bean);
    }

    /**
     * Adds nothing beyond the base presenter lifecycle.
     */
    interface Presenter extends ImpBasePresenter {
    }
}
