/*
 * Collects the QR bind parameters in the constructor and sends them only when execute is called.
 * The response goes to the given observer under the given AutoDispose scope.
 */
package app.core.lock.api.request;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import java.util.Map;
import java.util.TreeMap;

/**
 * Binds the registering user to the lock owner read from a QR code, under the chosen alias.
 */
public class QrUserBindRequest extends RequestHolder<ApiResponseObj> {

    /**
     * TreeMap keeps the keys sorted, so they are iterated alphabetically whatever order they were
     * put in. Null arguments are stored as null values.
     */
    public Map<String, String> requestParams = new TreeMap<>();

    public QrUserBindRequest(String deviceid,
                             String sessionId,
                             String operatorId,
                             String sequence,
                             String startTime,
                             String randomNumber,
                             String alias,
                             Observer<ApiResponseObj> observer, AutoDisposeConverter<ApiResponseObj> scope) {
        super(observer, scope);
        requestParams.put("deviceid", deviceid);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("sequence", sequence);
        requestParams.put("startTime", startTime);
        requestParams.put("alias", alias);
        requestParams.put("randomNumber", randomNumber);
    }

    public void execute() {
        // Each call sends the current map again; observer and scope are the ones RequestHolder
        // keeps from the constructor.
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).setUserPrimaryPersonFromQR(requestParams), observer, scope);
    }
}
