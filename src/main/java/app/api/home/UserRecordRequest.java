/*
 * Sends the id of one pushed message, together with the session fields, to
 * setLockPushMessageAsRead. execute posts the field map built in the constructor.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * DESC : 将锁推送消息标记为已读
*/
public class UserRecordRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public UserRecordRequest(String deviceId, String sessionId, String operatorId, String videoId,
                             io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("operatorId", operatorId);
        // operatorId is sent both as "operatorId" and as "userid".
        fields.put("userid", operatorId);
        // The videoId argument supplies the message id under the key "id".
        fields.put("id", videoId);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);

        RetrofitClient.execute(service.setLockPushMessageAsRead(fields), observer, scope);
    }
}
