/*
 * Calls ApiService.initLock for a lock serial number inside one home. The constructor builds the
 * public requestParams map from the session fields, homeId and serialNumber. execute() passes that
 * map, together with the observer and AutoDispose scope stored by the super constructor, to
 * RetrofitClient.execute.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class LockActivateRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public LockActivateRequest(String deviceId, String sessionId, String operatorId, String homeId, String serialNumber, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("homeId", homeId);
        requestParams.put("serialNumber", serialNumber);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).initLock(requestParams), observer, scope);
    }
}
