/*
 * Collects the session, operator, home and lock ids into a field map. execute posts that map
 * through ApiService.queryLocksWarning and passes the ApiResponse to the observer within the
 * scope.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class UnbindLockRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();
    public UnbindLockRequest(String deviceId, String sessionId, String operatorId, String homeId, String lockId,
                             io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("operatorId", operatorId);
        fields.put("homeId", homeId);
        // The lock is identified here by "lockId", whereas several sibling requests send a
        // "serialNumber" instead.
        fields.put("lockId", lockId);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.queryLocksWarning(fields), observer, scope);
    }
}
