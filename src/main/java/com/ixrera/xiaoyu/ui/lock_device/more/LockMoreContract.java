/*
 * Defines the roles for the lock options screen. The presenter runs the delete, initialize and
 * house-deletion requests. The view supplies the home id, home lock and binding entry, receives
 * each result through its own response method and stops its loading indicator with closeLoading.
 */
package com.ixrera.xiaoyu.ui.lock_device.more;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface LockMoreContract {
    interface Presenter extends ImpBasePresenter {

        void deleteLock();

        void initLock();

        void deleteHouse();
    }

    interface View extends ImpBaseView {
        void closeLoading();

        long getHomeId();

        SmartLockBindingItemInfo getSmartLockBindingItemInfo();

        HomeLock getHomeLock();

        void removeResponse(Home home);

        void responseRemoveHouse(Home[] dataList);

        void responseInitLock(SmartLockBindingInfo response);
    }
}
