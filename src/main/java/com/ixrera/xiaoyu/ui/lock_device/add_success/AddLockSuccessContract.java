/*
 * Links the lock-activation screen and its presenter: the view supplies the home id, takes parsed
 * binding info and stops the refresh spinner.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_success;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface AddLockSuccessContract {

    interface View extends ImpBaseView{


        long getHomeId();

        void responseData(SmartLockBindingInfo smartLockBindingInfo);

        void closeLoading();
    }

    interface Presenter extends ImpBasePresenter{

    }
}
