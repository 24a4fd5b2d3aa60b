/*
 * Calls ApiService.queryLocksAndPeople for one home id on behalf of an operator. The public
 * requestParams map is filled once in the constructor, so callers can still add or change entries
 * before execute() sends it together with the observer and scope stored by the super constructor.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class HomeRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public HomeRequest(String deviceId, String sessionId, String operatorId, String homeId, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("homeId", homeId);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryLocksAndPeople(requestParams), observer, scope);
    }
}
