/*
 * Contract for push-token registration. The view supplies the user id and the device token, and
 * onResponseMessageRegister receives the reply, from which the view decides whether push is
 * started.
 */
package com.ixrera.xiaoyu.model.message_register;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;

/**
 * Registers the device's push token for the logged-in user, so the server can push messages to
 * it.
 */
public interface MessageRegisterContract {
    interface View extends ImpBaseView {
        long getUserId_2();

        //推送的设备token
        String getDeviceToken();

        //@function 注册成功后（ret 为 0）再启动推送
        void onResponseMessageRegister(CommonBean bean);
    }

    /**
     * No extra methods; the registration runs in onRequestData.
     */
    interface Presenter extends ImpBasePresenter {
    }
}
