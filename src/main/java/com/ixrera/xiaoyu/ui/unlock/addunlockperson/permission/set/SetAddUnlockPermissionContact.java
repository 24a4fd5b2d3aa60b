/*
 * Contract between the permission screen and its presenter. The view supplies the form's entered
 * values and choices along with the selected person, home lock and binding info. It receives the
 * server's binding reply through onResponse and is told to hide loading through closeLoading. The
 * presenter interface adds nothing to its base.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson.permission.set;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * 功能：开放权限Contact
 */

public interface SetAddUnlockPermissionContact {

    interface View extends ImpBaseView {
        String getPassword();

        String getPhone();

        int getUseFingerprint();

        int getUsePersonIdCard();

        Person getPersonInfo();

        void onResponse(String s);

        boolean getUserPassword();

        HomeLock getHomeLock();

        SmartLockBindingInfo getSmartLockBindingInfo();

        void closeLoading();

        String getStartTime();

        String getEndTime();
    }

    interface Presenter extends ImpBasePresenter {
    }
}
