/*
 * Puts operator, lock, home and person ids and a configs string into a field map. execute posts
 * the map to addOrUpdateNotOpenSetting.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * DESC : 用于设置免开锁实体
*/
public class SetLockConfigRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public SetLockConfigRequest(String deviceId, String sessionId, String operatorId, String lockId, String homeId, String configs, String personId,
                               io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("operatorId", operatorId);
        fields.put("lockId", lockId);
        fields.put("homeId", homeId);
        // configs is sent exactly as given. This class neither builds nor checks its format, so
        // the caller must pass already encoded text.
        fields.put("configs", configs);
        fields.put("personId", personId);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.addOrUpdateNotOpenSetting(fields), observer, scope);
    }
}
