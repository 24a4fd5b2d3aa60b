/*
 * Pairs the SMS-login fragment with its presenter. The view supplies phone, code and device
 * version and receives loading, countdown and login results. The presenter adds a login request to
 * its base operations.
 */
package com.ixrera.xiaoyu.ui.main.login.sms;

import com.ralbedex.sharedata.LoginData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface MsgLoginContract {

    interface View extends ImpBaseView {
        // 获取手机号
        String getMobilePhone();
        // 获取验证码
        String getVerificationCode();
        // 获取设备版本
        String getDeviceVersion();
        // 关闭加载条
        void closeLoading();
        // 获取验证码, 展示倒计时
        void verificationCodeResponse();
        // 请求登陆, 信息处理
        void loginResponse(LoginData data);
    }

    interface Presenter extends ImpBasePresenter {
        // 登录
        void loginRequest();
    }
}
