/*
 * Defines the three roles in registration. The view supplies input and shows progress. The
 * presenter is called from the screen to check the scanned QR payload, request a check code and
 * register. The interactor sends the two network requests and answers through an ObserverCallback.
 */
package com.ixrera.xiaoyu.ui.main.register.locker;

import com.ixrera.xiaoyu.api.ObserverCallback;
import com.ixrera.xiaoyu.api.entity.ApiResponse;

/**
 * Contract of the locker registration: the scanned QR payload is checked, a check code is sent to
 * the phone, then the user is registered and handed to the QR bind screen.
 */
public interface LockerRegContract {
    interface ILockerView {
        String getPhoneNum();

        String getCheckcode();

        //输入的密码（明文）
        String getPassword();

        String getDeviceId_2();

        String getDeviceVersion();

        void showLoading();

        void hideLoading();

        void showToastMsg(int resId);

        //验证码已发送，开始倒计时
        void countDown();

        //二维码无效时关闭页面
        void exit();

        //注册成功：registration 为注册返回的数据，qrInfo 为二维码信息的 json
        void toUserBindInterface(String registration, String qrInfo);
    }

    interface ILockerPresenter {
        //解析扫到的二维码
        void execGetQRPerson(String qrJson);

        //获取验证码
        void execCheckcode();

        //注册
        void execRegister();
    }

    interface ILockerInteractor {
        /**
         * deviceVersion is sent only with the check code request; registration takes the device id
         * alone.
         */
        void doGetCheckcode(String phone, String deviceId, String deviceVersion, ObserverCallback<ApiResponse> callback);

        void doUserRegist(String phone, String checkcode, String password, String deviceId, ObserverCallback<ApiResponse> callback);
    }
}
