/*
 * Calls ApiService.getNetInfo for a lock serial number in one home, with the result typed as an
 * ApiResponseObj of SmartLockNetworkInfo. It carries the same five keys as UserHomeLockRequest,
 * which sends them to sendGetNetInfoRequest instead, so the two differ only in endpoint and result
 * type.
 */
package app.api.home;

import com.ralbedex.entity.SmartLockNetworkInfo;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class NetworkInfoRequest extends RequestHolder<ApiResponseObj<SmartLockNetworkInfo>> {

    public Map<String, String> requestParams = new HashMap<>();

    public NetworkInfoRequest(String deviceId, String sessionId, String userId, String homeId, String serialNumber,
                              io.reactivex.Observer<ApiResponseObj<SmartLockNetworkInfo>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<SmartLockNetworkInfo>> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("userid", userId);
        requestParams.put("homeId", homeId);
        requestParams.put("serialNumber", serialNumber);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getNetInfo(requestParams), observer, scope);
    }
}
