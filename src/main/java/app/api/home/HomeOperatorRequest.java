/*
 * Calls ApiService.removeHome for the home object's id. Unlike the classes that use the inherited
 * params map, this one fills its own public requestParams map, and execute() sends only that map.
 */
package app.api.home;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class HomeOperatorRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public HomeOperatorRequest(String deviceId, String sessionId, String operatorId, Home home, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        // Concatenation turns the id into text, so an id of 42 is sent as "42". A null home throws
        // NullPointerException here, before any request exists.
        requestParams.put("homeId", "" + home.getId());
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).removeHome(requestParams), observer, scope);
    }
}
