/*
 * Declares the login screen's view and presenter roles: the view supplies phone, password and
 * device version, and receives the login result or a close-loading call.
 */
package com.ixrera.xiaoyu.ui.main.login.account;

import com.ralbedex.sharedata.LoginData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface AccountLoginContract {

    interface View extends ImpBaseView {
        String getMobilePhone();

        String getPassword();

        String getDeviceVersion();

        void loginResponse(LoginData loginData);

        void closeLoading();
    }

    interface Presenter extends ImpBasePresenter {
    }
}
