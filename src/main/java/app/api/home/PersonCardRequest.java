/*
 * Calls ApiService.queryPerson to look up one person on behalf of an operator who is also
 * identified by a person id.
 */
package app.api.home;

import android.text.TextUtils;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.ixrera.lock.model.entity.ApiResponse;

import java.util.HashMap;
import java.util.Map;

public class PersonCardRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public PersonCardRequest(String deviceId, String sessionId, String userId, String personId, String query, String personCardIDNo, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", userId);
        // The names cross over: the personId argument is the operator's own person id and is sent
        // as operatorPersonId, while query is sent as personId.
        requestParams.put("operatorPersonId", personId);
        requestParams.put("personId", query);
        // personCardIDNo is optional, and a null or empty value leaves the key out.
        if (!TextUtils.isEmpty(personCardIDNo)) {
            requestParams.put("personCardIDNo", personCardIDNo);
        }
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryPerson(requestParams), observer, scope);
    }
}
