/*
 * Pairs view and presenter for editing a house: the view supplies the form bean and the int house
 * id, and receives the server's CommonBean reply.
 */
package com.ixrera.xiaoyu.model.house_modify;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseUploadParamBean;

public interface HouseModifyContract {
    interface View extends ImpBaseView{
        void onResponseHouseModify(CommonBean commonBean);

        void closeLoading();

        HouseUploadParamBean getHouseUploadParam();

        int getHouseId();
    }
    interface Presenter extends ImpBasePresenter{

    }
}
