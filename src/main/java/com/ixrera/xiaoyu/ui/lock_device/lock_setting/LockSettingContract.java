/*
 * Defines the presenter and view roles for the lock setting screen. The presenter loads person
 * details and submits a lock binding, reading every input from the view. The view receives the
 * results through onResponse and onResponsePerson and stops its loading state with closeLoading.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_setting;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface LockSettingContract {
    interface Presenter extends ImpBasePresenter {
        void getPersonInfo();
    }

    interface View extends ImpBaseView {
        String getEndTime();

        String getStartTime();

        String getSerialNumber();

        long getHomeId();

        String getPassword();

        int getUsePersonCard();

        int getUseFingerprint();

        Person getPersonInfo();

        SmartLockBindingInfo getSmartLockBindingInfo();

        void onResponse(String obj);

        void onResponsePerson(Person person);

        void closeLoading();
    }
}
