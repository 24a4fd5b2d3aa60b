/*
 * Sends a lock's new network setting to changeNet, with the session, user and lock identifiers in
 * a field map.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * DESC : 修改锁的网络配置
*/
public class SetNetworkRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public SetNetworkRequest(String deviceId, String sessionId, String userId, String lockId, String serialNumber, String param,
                             io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("userid", userId);
        // The lockId argument is sent under "homeId", and the serial number is sent separately
        // under "serialNumber".
        fields.put("homeId", lockId);
        fields.put("serialNumber", serialNumber);
        // param is the network setting text, forwarded unchanged under "network".
        fields.put("network", param);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);

        RetrofitClient.execute(service.changeNet(fields), observer, scope);
    }
}
