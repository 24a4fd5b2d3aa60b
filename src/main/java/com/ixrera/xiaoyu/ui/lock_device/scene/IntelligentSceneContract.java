/*
 * Defines the two sides of the intelligent-scene screen: the view supplies input and receives
 * results, and the presenter runs the server requests.
 */
package com.ixrera.xiaoyu.ui.lock_device.scene;

import com.ralbedex.sharedata.Home;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface IntelligentSceneContract {

    interface View extends ImpBaseView{
        /**
         * 关闭加载动画
         */
        void closeLoading();

        /**
         * 获得 场景（家，公司，其他）
         */
        String getHomeName();

        /**
         * Home created by the first request. The presenter reads its id for the add-lock and
         * delete requests.
         */
        Home getHome();

        void responseData(Home home);

        String getSerialNumber();
        //成功
        void responseAddLock(Home home);
        //失败
        void responseAddLockFail(int errorMsg);

        void responseAddLockError();

        void responseRemoveHome(Home[] homes);
    }


    interface Presenter extends ImpBasePresenter{
        //添加门锁
        void requestAddLock();

        void requestDeleteHome();
    }
}
