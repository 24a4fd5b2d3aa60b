/*
 * Defines the view and presenter pair for the family lock setting screen. The presenter reads the
 * person, lock binding list, serial number, validity times and credential flags from the view. It
 * reports back through closeLoading, onResponse with the binding result, or responseAdd with a
 * newly added person.
 */
package com.ixrera.xiaoyu.ui.lock_device.family_lock_setting;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.EditPersonData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.lock_device.FamilyBean;

public interface FamilyLockSettingContract {

    interface View extends ImpBaseView {

        void closeLoading();

        FamilyBean getFamilyBean();

        long getHomeId();

        String getEndTime();

        String getPhone();

        String getSerialNumber();

        int getUseFingerprint();

        String getPassword();

        String getStartTime();

        /**
         * The presenter treats only 1 as requiring a person card; any other value is sent as not
         * required.
         */
        int getUsePersonCard();


        Person getPersonInfo();

        SmartLockBindingInfo getSmartLockBindingInfo();

        void responseAdd(EditPersonData mEditPersonData);

        void onResponse(String str);
    }

    interface Presenter extends ImpBasePresenter {

        void quickAdd();

    }
}
