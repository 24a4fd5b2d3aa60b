/*
 * Defines both sides of the device-management screen: the view supplies the home id and the
 * selected lock binding and receives parsed binding data, while the presenter adds a lock sync
 * request.
 */
package com.ixrera.xiaoyu.ui.lock_device.device_management;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface DeviceManagementContract {

    interface View extends ImpBaseView {

        /**
         * 家庭ID
         */
        long getHomeId();

        /**
         * 请求成功后返回的门锁绑定数据
         */
        void responseData(SmartLockBindingInfo smartLockBindingInfo);

        /**
         * 获取SmartLockBindingItemInfo 对象
         */
        SmartLockBindingItemInfo getLockBindingItemInfo();

        /**
         * 同步门锁信息后返回的门锁绑定数据
         */
        void syncLockInfoResponseData(SmartLockBindingInfo smartLockBindingInfo);

        //关闭loading框
        void closeLoading();


    }

    /**
     * Needs the view to return a binding item that holds a lock; otherwise the presenter only
     * closes the loading dialog.
     */
    interface Presenter extends ImpBasePresenter {

        /**
         * 向服务器同步数据
         */
        void synchronizationLock();

    }

}
