/*
 * Calls ApiService.queryOpenDoorHistory for one lock in one home, between startTime and endTime.
 */
package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.ixrera.lock.model.entity.ApiResponse;

import java.util.HashMap;
import java.util.Map;

public class LockRecordRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public LockRecordRequest(String deviceId, String sessionId, String userId, String homeId, String serialNumber, String startTime, String endTime, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        // The argument names differ from the keys: userId is sent as operatorId and serialNumber
        // as lockId, so passing serial ABC yields lockId=ABC.
        requestParams.put("operatorId", userId);
        requestParams.put("homeId", homeId);
        requestParams.put("lockId", serialNumber);
        // Both times are passed through as the given strings. This class does no parsing or range
        // checking, so their format is whatever the caller supplies.
        requestParams.put("startTime", startTime);
        requestParams.put("endTime", endTime);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryOpenDoorHistory(requestParams), observer, scope);
    }
}
