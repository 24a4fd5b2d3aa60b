/*
 * Sends the phone number, device id and device version as a three-entry map to the
 * verification-code endpoint. ApiManager.toSubscribe hands the outcome to the caller's callback.
 */
package com.ixrera.xiaoyu.ui.main.login.forget;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.ObserverCallback;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassInteractor {

    public void doNext(String phone, String deviceid, String deviceVersion, ObserverCallback<Object> callback) {

        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("deviceid", deviceid);
        param.put("deviceVersion",deviceVersion);
        ApiManager.toSubscribe(ApiManager.getInstance().getBaseApi().verificationCode(param),
                callback);
    }
}
