/*
 * Pairs the confirm-lock view with its presenter. The view supplies the home, serial number and
 * note, and receives each step's outcome through the response callbacks. requestAddLock and
 * requestDeleteHome start the later steps.
 */
package com.ixrera.xiaoyu.ui.lock.confirmaddlock;

import com.ralbedex.sharedata.Home;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * 确认门锁信息协定者接口类
 */
public interface ConfirmAddLockContract {

    /**
     * 显示层接口
     */
    interface View extends ImpBaseView {


        Home getHome();

        String getSerialNumber();

        String getLockNote();

        void responseData(Home home);

        void responseAddLock(Home home);

        void responseAddLockError();

        void responseAddLockFail(int msg);

        void responseRemoveHome(Home[] addHomes);

        /**
         * 关闭Loading
         */
        void closeLoading();
    }

    /**
     * 逻辑层接口
     */
    interface Presenter extends ImpBasePresenter {
        void requestAddLock();

        /**
         * The view requests this after responseAddLockError or responseAddLockFail, and then
         * expects responseRemoveHome.
         */
        void requestDeleteHome();
    }
}
