/*
 * Calls ApiService.deletePerson for one personId, with userId sent as operatorId. The constructor
 * only fills the public requestParams map, so entries can still be adjusted before execute() makes
 * the call.
 */
package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.ixrera.lock.model.entity.ApiResponse;

import java.util.HashMap;
import java.util.Map;

public class PersonInfoRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public PersonInfoRequest(String deviceId, String sessionId, String userId, String personId, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", userId);
        requestParams.put("personId", personId);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).deletePerson(requestParams), observer, scope);
    }
}
