/*
 * Pairs the collection screen's presenter and view. The presenter adds nothing to
 * ImpBasePresenter, and the view receives the house list and the loading signals.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_collection;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.entity.House;

import java.util.List;

public interface UserCollectionContract {

    interface Presenter extends ImpBasePresenter {

    }

    interface View extends ImpBaseView {

        void onResponseData(List<House> houseList);

        void showLoading();

        void closeLoading();
    }
}
