/*
 * Defines the screen–presenter contract. The View supplies device data and the snapshot inputs and
 * receives the results, while the Presenter adds a send-code request to its base methods.
 */
package com.ixrera.xiaoyu.ui.user.password;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface ResetPasswordContract {

    interface View extends ImpBaseView {

        String getDeviceVersion();

        String getOldPassword();

        String getNewPassword();

        String getVerificationCode();

        void verificationCodeResponse();

        void onResponse();

        /**
         * Stops the loading indicator and is called when a request ends.
         */
        void closeLoading();
    }

    interface Presenter extends ImpBasePresenter {

        void onRequestSendCode();
    }

}
