/*
 * Defines the roles for the QR bind screen. The view holds the registration and QR data plus the
 * form fields. The presenter reads that data and pushes results back, and the interactor wraps the
 * two network calls: look up the QR person and set the primary user.
 */
package com.ixrera.xiaoyu.ui.main.register.qrbind;

import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.xiaoyu.api.ObserverCallback;
import com.ixrera.xiaoyu.api.entity.ApiResponseObj;
import com.ixrera.xiaoyu.api.entity.QueryQrPerson;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;

public interface QruserBindContract {
    interface IQruserBindView {
        String getNickName();

        void setNickName(String nickName);

        void setPhone(String phone);

        UserRegistrationData getUserRegistrationData();

        /**
         * Switches the screen from fetching QR info to binding. The presenter calls it only after
         * a person lookup succeeds.
         */
        void setBindStatu();

        QRInfo getQRinfo();

        void toMainInterface();

        void showLoading();

        String getDeviceId_2();

        void showToastMsg(int resId);

        void hideLoading();
    }

    /**
     * The two methods take operatorId and sessionId in opposite orders, so check the argument
     * order when calling either one.
     */
    interface IQruserBindInteractor {
        //查询二维码对应人员
        void doGetQRPerson(String deviceId, String operatorId, String sessionId, String personId, String operatorPersonId,
                           String startTime, String randomStr, String seqNum, ObserverCallback<QueryQrPerson> callback);

        //设置绑定用户
        void doSetPrimaryUser(String deviceId, String sessionId, String operatorId, String sequence, String startTime,
                              String randomNumber, String alias, ObserverCallback<ApiResponseObj> callback);
    }

}
