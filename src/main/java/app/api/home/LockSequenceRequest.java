/*
 * Calls ApiService.setUserPrimaryPersonFromQR with sequence, startTime, randomNumber and an
 * optional alias. requestParams is a TreeMap, so its entries iterate in natural key order rather
 * than insertion order.
 */
package app.api.home;

import android.text.TextUtils;

import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.Map;
import java.util.TreeMap;

public class LockSequenceRequest extends RequestHolder<ApiResponseObj> {

    /**
     * For the keys used here, the order is alias, deviceid, operatorId, randomNumber, sequence,
     * sessionId, startTime, because String comparison goes by character code.
     */
    public Map<String, String> requestParams = new TreeMap<>();

    public LockSequenceRequest(String deviceId, String sessionId, String operatorId, String sequence, String startTime, String randomNumber, String alias, io.reactivex.Observer<ApiResponseObj> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("sequence", sequence);
        requestParams.put("startTime", startTime);
        // A null or empty alias leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(alias)) {
            requestParams.put("alias", alias);
        }
        requestParams.put("randomNumber", randomNumber);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).setUserPrimaryPersonFromQR(requestParams), observer, scope);
    }
}
