/*
 * Pairs the validity-extension screen with its presenter: the presenter adds nothing to the base
 * contract, while the view supplies the lock, person and chosen times and receives the outcome.
 */
package com.ixrera.xiaoyu.ui.unlock.extension_of_validity;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * 延长有效期
 */
public interface ExtensionOfValidityContact {

    interface Presenter extends ImpBasePresenter {
    }

    interface View extends ImpBaseView {
        void closeLoading();

        BindingLockPerson getBindingLockPerson();

        HomeLock getHomeLock();

        String getStartTime();

        String getEndTime();

        void onResponse(String bindingInfo);
    }
}
