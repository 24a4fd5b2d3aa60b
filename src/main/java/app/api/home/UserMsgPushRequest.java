/*
 * Calls ApiService.getUserMessagePushConfig for one lock and one person, with the result parsed
 * directly as UserMsgPush rather than inside an ApiResponse wrapper. userId goes out as operatorId
 * and serialNumber as lockId. The constructor only fills requestParams, and execute() makes the
 * call.
 */
package app.api.home;

import com.ixrera.lock.model.entity.UserMsgPush;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询开关设置
 */

public class UserMsgPushRequest extends RequestHolder<UserMsgPush> {
    public Map<String, String> requestParams = new HashMap<>();

    public UserMsgPushRequest(String deviceId, String sessionId, String userId, String serialNumber, String personId, io.reactivex.Observer<UserMsgPush> observer, com.uber.autodispose.AutoDisposeConverter<UserMsgPush> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", userId);
        requestParams.put("lockId", serialNumber);
        requestParams.put("personId", personId);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getUserMessagePushConfig(requestParams), observer, scope);
    }
}
