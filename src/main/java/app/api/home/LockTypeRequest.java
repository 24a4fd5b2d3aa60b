/*
 * Collects operator, home, lock serial number and a type value into a field map. execute posts the
 * map to stopLockWarn and reports the ApiResponse to the observer.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * DESC : 停止锁告警
 */
public class LockTypeRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public LockTypeRequest(String deviceId, String sn, String userId, String homeId, String serialNumber, String type,
                           io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sn);
        fields.put("operatorId", userId);
        fields.put("homeId", homeId);
        fields.put("serialNumber", serialNumber);
        // type is passed through unchecked, so choosing a valid value is left to the caller.
        fields.put("type", type);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.stopLockWarn(fields), observer, scope);
    }
}
