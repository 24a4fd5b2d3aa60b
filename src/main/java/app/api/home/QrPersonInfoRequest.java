/*
 * Calls ApiService.queryQRPerson with a person id, the operator's two ids, and the sequence, start
 * time, random number and addAsContact fields. The result is parsed as ApiQRPersonInfo.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiQRPersonInfo;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.Map;
import java.util.TreeMap;

public class QrPersonInfoRequest extends RequestHolder<ApiQRPersonInfo> {

    /**
     * The TreeMap keeps keys in natural order: addAsContact, deviceid, operatorId,
     * operatorPersonId, personId, randomNumber, sequence, sessionId, startTime.
     */
    public Map<String, String> requestParams = new TreeMap<>();

    /**
     * The constructor takes userid before sessionId, unlike most requests here, so callers must
     * pass the arguments in this order.
     */
    public QrPersonInfoRequest(String deviceid,
                               String userid,
                               String sessionId,
                               String personid,
                               String operatorPersonid,
                               String stopTime,
                               String randomNNumber,
                               String sequence,
                               String addAsContact,
                               io.reactivex.Observer<ApiQRPersonInfo> observer, com.uber.autodispose.AutoDisposeConverter<ApiQRPersonInfo> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceid);
        requestParams.put("operatorId", userid);
        requestParams.put("sessionId", sessionId);
        requestParams.put("personId", personid);
        requestParams.put("operatorPersonId", operatorPersonid);
        // stopTime is sent under the key startTime and randomNNumber under randomNumber, which are
        // the same key names LockSequenceRequest uses. addAsContact is passed through as the given
        // string.
        requestParams.put("startTime", stopTime);
        requestParams.put("randomNumber", randomNNumber);
        requestParams.put("sequence", sequence);
        requestParams.put("addAsContact", addAsContact);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryQRPerson(requestParams), observer, scope);
    }
}
