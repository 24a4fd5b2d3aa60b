/*
 * Calls ApiService.getLockInfo for one serial number, with userId sent as operatorId. The TreeMap
 * orders its keys as deviceid, operatorId, serialNumber, sessionId. The constructor fills it, and
 * execute() sends it.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.Map;
import java.util.TreeMap;

// 获取锁信息

public class SerialNumberRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new TreeMap<>();

    public SerialNumberRequest(String deviceId, String sessionId, String userId, String serialNumber, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", userId);
        requestParams.put("serialNumber", serialNumber);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getLockInfo(requestParams), observer, scope);
    }
}
