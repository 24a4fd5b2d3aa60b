/*
 * Puts device, session, operator and phone values into a string map in the constructor. On execute
 * it hands that map to the ApiService method called below, through RetrofitClient with the
 * inherited observer and scope.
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

/**
 * 绑定手机号
 */

public class PhoneBindRequest extends RequestHolder<ApiResponse> {

    /**
     * Public map that is read at execute time, so edits made after construction change what is
     * sent.
     */
    public Map<String, String> requestParams = new HashMap<>();

    public PhoneBindRequest(String deviceid,
                            String sessionId,
                            String operatorId,
                            String phone,
                            Observer<ApiResponse> observer,
                            AutoDisposeConverter<ApiResponse> onError) {
        super(observer, onError);
        requestParams.put("deviceid", deviceid);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("phone", phone);
    }

    @Override
    public void execute() {
        // Only the four keys set by the constructor are passed; nothing else is added at dispatch.
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).logout(requestParams), observer, scope);
    }

}
