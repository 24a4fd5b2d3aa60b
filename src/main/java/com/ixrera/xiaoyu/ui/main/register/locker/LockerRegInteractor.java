/*
 * Turns the presenter's input into the two network calls: a plain parameter map for the check code
 * and one serialized registration object for sign-up. Both requests go to ApiManager.toSubscribe
 * with the caller's callback, so results come back only through that callback.
 */
package com.ixrera.xiaoyu.ui.main.register.locker;

import com.ralbedex.sharedata.UserRegistrationData;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.ObserverCallback;
import com.ixrera.xiaoyu.api.entity.ApiResponse;
import com.ixrera.xiaoyu.utils.Util;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Builds the check code and registration requests and subscribes the callback.
 */
public class LockerRegInteractor implements LockerRegContract.ILockerInteractor {

    @Override
    public void doGetCheckcode(String phone, String deviceId, String deviceVersion, ObserverCallback<ApiResponse> callback) {
        // Keys are sent exactly as written. deviceid is all lower case, while deviceVersion is
        // not.
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("deviceid", deviceId);
        param.put("deviceVersion", deviceVersion);
        ApiManager.toSubscribe(ApiManager.getInstance().getBaseApi().verificationCode2(param), callback);
    }

    /**
     * The registration is sent as one serialized UserRegistrationData under "param". The password
     * goes as its SHA-256 hash, the form the login sends it in.
     */
    @Override
    public void doUserRegist(String phone, String checkcode, String password, String deviceId, ObserverCallback<ApiResponse> callback) {
        UserRegistrationData data = new UserRegistrationData();
        data.setPhone(phone);
        data.setVerificationCode(checkcode);
        data.setPassword(Util.getSha256(password));
        data.setDeviceId(deviceId);
        MultipartBody.Part information = MultipartBody.Part.createFormData("param", ObjectSerialize.serialize(data));
        // Unlike the check code call, which sends a map, register2 receives the single multipart
        // part built above.
        ApiManager.toSubscribe(ApiManager.getInstance().getBaseApi().register2(information), callback);
    }
}
