/*
 * Callbacks the forgot-password presenter uses on its screen: reading input and device details,
 * loading, toasts and navigation.
 */
package com.ixrera.xiaoyu.ui.main.login.forget;

public interface ForgetPassContract {

    interface IForgetPassView {

        String getInputPhone();

        void toResetInterface();

        void showLoading();

        void hideLoading();

        String getDeviceId_2();

        String getDeviceVersion();

        void showToastMsg(int id);
    }
}
