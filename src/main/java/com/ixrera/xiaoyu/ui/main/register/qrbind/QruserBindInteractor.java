/*
 * Turns the arguments of each call into a request parameter map and starts the request through
 * ApiManager, which delivers the outcome to the given callback. No result processing happens here.
 * Each method puts every argument into the map under a fixed key, adds any constant values, logs
 * the key set, and subscribes.
 */
package com.ixrera.xiaoyu.ui.main.register.qrbind;

import android.util.Log;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.ObserverCallback;
import com.ixrera.xiaoyu.api.entity.ApiResponseObj;
import com.ixrera.xiaoyu.api.entity.QueryQrPerson;

import java.util.Map;
import java.util.TreeMap;

public class QruserBindInteractor implements QruserBindContract.IQruserBindInteractor {

    @Override
    public void doGetQRPerson(String deviceId, String operatorId, String sessionId, String personId, String operatorPersonId,
                              String startTime, String randomStr, String seqNum, ObserverCallback<QueryQrPerson> callback) {
        // A TreeMap keeps the keys in sorted order, so iterating over the parameters always gives
        // the same sequence.
        Map<String, String> params = new TreeMap<>();
        // The key is lowercase "deviceid", unlike the camelCase keys next to it. Both methods use
        // this same spelling.
        params.put("deviceid", deviceId);
        params.put("operatorId", operatorId);
        params.put("sessionId", sessionId);
        params.put("personId", personId);
        params.put("operatorPersonId", operatorPersonId);
        params.put("startTime", startTime);
        params.put("randomNumber", randomStr);
        // Always sent as "0". No caller can change it through this method.
        params.put("addAsContact", "0");
        params.put("sequence", seqNum);
        // Only the key names are logged, not the values.
        Log.e("miles_log", "查询二维码参数：" + params.keySet().toString());
        ApiManager.toSubscribe(ApiManager.getInstance().getBaseApi().queryQRPerson(params), callback);
    }

    @Override
    public void doSetPrimaryUser(String deviceId, String sessionId, String operatorId, String sequence, String startTime,
                                 String randomNumber, String alias, ObserverCallback<ApiResponseObj> callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("operatorId", operatorId);
        params.put("sequence", sequence);
        params.put("startTime", startTime);
        params.put("alias", alias);
        params.put("randomNumber", randomNumber);
        // As in doGetQRPerson, only the key names are logged.
        Log.e("miles_log", "doSetPrimaryUser = " + params.keySet().toString());
        ApiManager.toSubscribe(ApiManager.getInstance().getBaseApi().setPrimaryUser(params), callback);
    }
}
