/*
 * Defines a view that supplies user and house ids and is told when adding or removing a house
 * collection succeeds, and a presenter that exposes those two actions.
 */
package com.ixrera.xiaoyu.model.house_collection;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface HouseCollectionContract {

    interface View extends ImpBaseView {

        long getUserId_2();

        String getHouseId();

        void onResponseAddCollectionSuccess();

        void onResponseDelCollectionSuccess();

        void showLoading();

        void closeLoading();

    }


    interface Presenter extends ImpBasePresenter {

        void addCollection();

        void removeCollection();
    }
}
