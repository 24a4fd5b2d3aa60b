/*
 * Calls ApiService.getUnReadLockPushMessageSize for one message type, passing the operator and
 * session fields. The constructor only fills requestParams, and execute() makes the call.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class MessagePushRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public MessagePushRequest(String deviceId, String sessionId, String operatorId, String msg_type,
                              io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        // The operator id is duplicated under userid, as in MessageListRequest. msg_type is passed
        // as the caller's string without checks.
        requestParams.put("userid", operatorId);
        requestParams.put("msg_type", msg_type);

    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getUnReadLockPushMessageSize(requestParams), observer, scope);
    }
}
