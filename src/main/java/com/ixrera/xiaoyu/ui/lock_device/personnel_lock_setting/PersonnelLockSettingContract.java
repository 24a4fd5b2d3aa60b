/*
 * Declares both sides of the personnel lock settings flow. The view supplies every form value and
 * context id the presenter reads when building a lock binding request, and it receives the
 * outcomes. The presenter adds a person lookup on top of its base requests.
 */
package com.ixrera.xiaoyu.ui.lock_device.personnel_lock_setting;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface PersonnelLockSettingContract {

    interface View extends ImpBaseView {

        /**
         * 关闭提示框
         */
        void closeLoading();

        String getAlias();

        String getEndTime();

        long getHomeId();

        String getPassword();

        /**
         * 获取人员名片信息
         */
        Person getPersonInfo();
        /**
         * 获取人员编号
         */
        long getPersonId();

        String getPhone();

        /**
         * 获取锁具序列号
         */
        String getSerialNumber();

        SmartLockBindingInfo getSmartLockBindingInfo();

        String getStartTime();

        /**
         * The presenter treats 1 as fingerprint requested and copies the value into the binding
         * record unchanged.
         */
        int getUseFingerprint();
        /**
         * Compared with 1 to decide whether the ID card requirement depends on the person's
         * certification.
         */
        int getUsePersonCard();

        void onResponse(String response);

        /**
         * 获取到人员名片信息后的操作
         */
        void onResponsePerson(Person person);

    }

    interface Presenter extends ImpBasePresenter {

        /**
         * 获取名片信息
         */
        void getPersonInfo();

    }

}
