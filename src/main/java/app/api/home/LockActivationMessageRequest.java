/*
 * Asks ApiService.getLockActivationMessage for one lock serial number, with the result typed as an
 * ApiResponseObj of LockActivationMessage. Unlike LockActivateRequest, no home id is sent, so the
 * lock is named by serialNumber alone. The constructor only fills requestParams, and execute()
 * performs the call.
 */
package app.api.home;

import com.ralbedex.entity.LockActivationMessage;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class LockActivationMessageRequest extends RequestHolder<ApiResponseObj<LockActivationMessage>> {

    public Map<String, String> requestParams = new HashMap<>();

    public LockActivationMessageRequest(String deviceId, String sessionId, String operatorId, String serialNumber, io.reactivex.Observer<ApiResponseObj<LockActivationMessage>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<LockActivationMessage>> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("serialNumber", serialNumber);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getLockActivationMessage(requestParams), observer, scope);
    }
}
