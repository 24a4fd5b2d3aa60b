package com.ixrera.xiaoyu.ui.main.device_management_main;

import com.ralbedex.sharedata.LoginData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * @description:设备管理主界面接口类
 * @see DeviceManagementMainActivity
 * @see DeviceManagementMainPresenter
 */
public interface DeviceManagementMainContract {
    /**
     * Implemented by DeviceManagementMainActivity; the presenter talks to the screen only through
     * these methods.
     */
    interface View extends ImpBaseView {

        /**
         * 获取当前用户的手机号
         *
         * @return 手机号
         */
        String getMobilePhone();

        /**
         * 关闭加载状态显示对话框
         */
        void closeLoading();

        /**
         * 接收服务器对登录信息数据的返回
         *
         * @param data 登录信息数据实体
         */
        void loginResponse(LoginData data);

        /**
         * 接收注册人员信息的返回
         *
         * @param response 编辑人员数据实体的json字符串
         */
        void addResponse(String response);

        /**
         * 提示信息
         *
         * @param msgResId 提示信息的ResId
         */
        void showIntMsg(int msgResId);

        /**
         * 获取app当前版本
         *
         * @return app当前版本
         */
        String getDeviceVersion();
    }

    /**
     * registerPerson is called after the user chooses to recover an abnormal account; its result
     * comes back through View.addResponse.
     */
    interface Presenter extends ImpBasePresenter {

        /**
         * 注册人员信息
         */
        void registerPerson();
    }
}
