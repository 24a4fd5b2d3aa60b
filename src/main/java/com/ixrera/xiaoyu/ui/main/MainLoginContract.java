/*
 * Defines what the login view must provide to its presenter (phone, device version, result and
 * message callbacks) and adds registerPerson to the presenter.
 */
package com.ixrera.xiaoyu.ui.main;

import com.ralbedex.sharedata.LoginData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface MainLoginContract
{
    interface View extends ImpBaseView
    {
        void loginResponse(LoginData response);

        void showIntMsg(int msg);

        String getMobilePhone();

        String getDeviceVersion();
        void closeLoading();
        /**
         * Receives the "obj" string the server returns after the current user's person is
         * registered.
         */
        void addResponse(String personId);
    }

    interface Presenter extends ImpBasePresenter
    {
        // 增加用户信息
        void registerPerson();
    }
}
