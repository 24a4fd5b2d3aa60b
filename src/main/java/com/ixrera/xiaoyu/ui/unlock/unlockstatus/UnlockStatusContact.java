/*
 * Defines the contract between the unlock-status screen and its presenter. The presenter pulls the
 * home id, the HomeLock and the selected binding item from the View. It reports each server result
 * back through one dedicated View callback.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockstatus;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface UnlockStatusContact {

    interface View extends ImpBaseView {

        void showIntMsg(int rstring);

        void closeLoading();

        long getHomeId();

        HomeLock getHomeLock();

        /**
         * Receives the array of homes parsed from the server reply after a whole home is removed.
         */
        void responseRemoveHouse(Home[] obj);

        void removeResponse(Home obj);

        void responseData(SmartLockBindingInfo obj);

        void responseInitLock(SmartLockBindingInfo obj);

        /**
         * Gets the binding info returned by a lock sync, kept apart from responseData, which
         * handles the first query.
         */
        void syncLockInfoResponseData(SmartLockBindingInfo obj);

        SmartLockBindingItemInfo getSmartLockBindingItemInfo();

    }

    interface Presenter extends ImpBasePresenter {

        void synchronizationLock();

        void initLock();

        void deleteLock();

        void deleteHouse();
    }
}
