/*
 * Collects the identifiers for a lock-info sync into a string map when it is built. When execute
 * is called, it passes that map to ApiService.syncLockInfo and runs the call through
 * RetrofitClient with the observer and scope inherited from RequestHolder.
 */
package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class DeviceSyncRequest extends RequestHolder<ApiResponse> {
    /**
     * Public and mutable, so callers can add or replace keys after construction; execute sends
     * whatever the map holds at that moment.
     */
    public Map<String, String> requestParams = new HashMap<>();

    /**同步门锁信息
     * @param deviceid 请求的设备号
     * @param sessionId 登录会话id
     * @param serialNumber (门)锁序号
     * @param observer {@link Observer}
     * @param onError {@link AutoDisposeConverter}
     */
    public DeviceSyncRequest(String deviceid,
                             String sessionId,
                             String operatorId,
                             String homeId,
                             String serialNumber,
                             Observer<ApiResponse> observer,
                             AutoDisposeConverter<ApiResponse> onError) {
        super(observer, onError);

        // The keys are the exact field names sent to the server, and a null argument is kept as a
        // null value because HashMap allows it.
        requestParams.put("deviceid", deviceid);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("homeId", homeId);
        requestParams.put("serialNumber", serialNumber);

    }



    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).syncLockInfo(requestParams), observer, scope);
    }
}
