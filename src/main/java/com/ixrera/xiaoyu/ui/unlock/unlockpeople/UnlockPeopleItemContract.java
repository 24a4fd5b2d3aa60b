/*
 * Declares the detail screen's roles: its view exposes the lock and binding, stops loading, and
 * takes a response string that becomes the screen's result.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockpeople;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface UnlockPeopleItemContract {

    interface Presenter extends ImpBasePresenter {

    }

    interface View extends ImpBaseView {

        HomeLock getHomeLock();

        BindingLockPerson getBindingLockPerson();

        void closeLoading();

        void responseDeleteUnlockPerson(String data);
    }

}
