/*
 * Calls ApiService.generateQRPerson for one personId on behalf of an operator. The constructor
 * fills the public requestParams map. The order of the put calls does not matter because a HashMap
 * keeps no insertion order, and execute() sends the map as it stands.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class LockPersonRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public LockPersonRequest(String deviceId, String sessionId, String operatorId, String personId,
                             io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("personId", personId);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).generateQRPerson(requestParams), observer, scope);
    }
}
