/*
 * Registers a phone's push token for an operator: the constructor fills a field map once, and
 * execute sends that map through ApiService.registerMessagePushPhoneDevice, handing the outcome to
 * the observer within the given scope.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class BindDeviceTokenRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public BindDeviceTokenRequest(String deviceId, String operatorId, String sn, String token,
                             io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sn);
        fields.put("operatorId", operatorId);
        // operatorId is sent twice, under "operatorId" and under "userid", so both keys carry the
        // same value.
        fields.put("userid", operatorId);
        fields.put("deviceToken", token);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);

        RetrofitClient.execute(service.registerMessagePushPhoneDevice(fields), observer, scope);
    }
}
