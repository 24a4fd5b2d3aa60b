/*
 * Declares what PasswordPresenter needs from its view: the lock, the selected entry, loading
 * control, replies and messages. The presenter side adds nothing to ImpBasePresenter.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password.unbind;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface PasswordContract {

    interface Presenter extends ImpBasePresenter {
    }

    interface View extends ImpBaseView {

        void showIntMsg(int resId);

        void onResponse(String response);

        void closeLoading();

        HomeLock getHomeInfo();

        BindingLockTempPasswd getBindingLockTempPasswd();
    }
}
