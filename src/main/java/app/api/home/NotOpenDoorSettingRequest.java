/*
 * Calls ApiService.getNotOpenSetting for one lock and one person, with the result typed as a list
 * of NotOpenDoorSettingHead. The constructor fills requestParams, and execute() sends it.
 */
package app.api.home;

import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询禁止开门设置
 */

public class NotOpenDoorSettingRequest extends RequestHolder<ApiResponseObj<List<NotOpenDoorSettingHead>>> {

    public Map<String, String> requestParams = new HashMap<>();

    public NotOpenDoorSettingRequest(String deviceId, String sessionId, String userId, String serialNumber, String personId, io.reactivex.Observer<ApiResponseObj<List<NotOpenDoorSettingHead>>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<List<NotOpenDoorSettingHead>>> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        // userId goes out as operatorId and serialNumber as lockId. UserMsgPushRequest uses the
        // same key mapping and the same constructor argument order, so the two can be built from
        // identical arguments.
        requestParams.put("operatorId", userId);
        requestParams.put("lockId", serialNumber);
        requestParams.put("personId", personId);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getNotOpenSetting(requestParams), observer, scope);
    }
}
