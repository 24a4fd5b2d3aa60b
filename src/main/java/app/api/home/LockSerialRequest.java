/*
 * Calls ApiService.removeHomeLock for a lock serial number in one home. The constructor fills the
 * public requestParams map, and execute() sends it with the observer and scope given to the super
 * constructor.
 */
package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.ixrera.lock.model.entity.ApiResponse;

import java.util.HashMap;
import java.util.Map;

public class LockSerialRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public LockSerialRequest(String deviceId, String sessionId, String userId, String homeId, String serialNumber, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        // userId is sent under the key operatorId, as in LockRecordRequest, so callers pass the
        // acting user's id here.
        requestParams.put("operatorId", userId);
        requestParams.put("homeId", homeId);
        requestParams.put("serialNumber", serialNumber);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).removeHomeLock(requestParams), observer, scope);
    }
}
