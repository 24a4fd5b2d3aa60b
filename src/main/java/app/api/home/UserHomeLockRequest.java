/*
 * Calls ApiService.sendGetNetInfoRequest for a lock serial number in one home, with a plain
 * ApiResponse result. Its keys match NetworkInfoRequest's: deviceid, sessionId, userid, homeId and
 * serialNumber, with the caller's id under userid rather than operatorId.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class UserHomeLockRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public UserHomeLockRequest(String deviceId, String sessionId, String userId, String homeId, String serialNumber, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("userid", userId);
        requestParams.put("homeId", homeId);
        requestParams.put("serialNumber", serialNumber);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).sendGetNetInfoRequest(requestParams), observer, scope);
    }
}
