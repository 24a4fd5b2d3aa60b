/*
 * Links the add-unlock-person screen to its presenter. The presenter reads inputs through View
 * (family data, lock serial, person, home id, binding info). It returns results through
 * onResponse, responseAdd and closeLoading.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_unlock_people;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.EditPersonData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.lock_device.FamilyBean;

public interface AddUnlockPeopleContract {
  interface Presenter extends ImpBasePresenter {
    void quickAdd();
  }

  interface View extends ImpBaseView{
    FamilyBean getFamilyBean();

    String getSerialNumber();

    Person getPersonInfo();

    long getHomeId();

    SmartLockBindingInfo getSmartLockBindingInfo();

    void onResponse(String jsonObject);

    void responseAdd(EditPersonData editPersonData);

    void closeLoading();
  }
}
