/*
 * Declares the view callbacks the lock list screen offers its presenter: stopping the refresh
 * spinner, reading the polled home id, receiving lock binding info and advancing polling.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_list_fragment;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * <pre>
 * Description LockListFragment的Contract
 * </pre>
 */
public interface LockListContract {
    interface Presenter extends ImpBasePresenter {

    }

    interface View extends ImpBaseView {
        void closeLoading();

        long getHomeId();

        void responseData(SmartLockBindingInfo bindingInfo);

        void stopPolling();
    }
}
