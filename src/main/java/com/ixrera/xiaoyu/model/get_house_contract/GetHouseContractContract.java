/*
 * Declares the roles for fetching a house contract: the view supplies the house and user ids and
 * receives the whole contract bean.
 */
package com.ixrera.xiaoyu.model.get_house_contract;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;

public interface GetHouseContractContract {
    interface Presenter extends ImpBasePresenter {

    }

    interface View extends ImpBaseView{

        String getHouseId();

        long getUserId_2();

        void onResponse(HouseContractBean bean);
    }
}
