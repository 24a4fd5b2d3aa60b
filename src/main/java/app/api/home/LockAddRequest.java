/*
 * Registers a lock in a home through ApiService.setHomeLock. The constructor assembles
 * requestParams from the session fields, the Home object and the lock settings, leaving out
 * optional keys whose values are empty. It then logs a copy of the map, and execute() sends the
 * original map.
 */
package app.api.home;

import android.text.TextUtils;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class LockAddRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public LockAddRequest(String deviceId, String sessionId, String operatorId, Home home, String lockName, String serialNumber, String activationMode, int network, int allowRemoteOpen, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("homeId", "" + home.getId());
        // activationMode is optional. A null or empty value leaves the key out entirely instead of
        // sending an empty string.
        if (!TextUtils.isEmpty(activationMode)) {
            requestParams.put("activationMode", activationMode);
        }
        if (!TextUtils.isEmpty(home.getAlias())) {
            requestParams.put("alias", home.getAlias());
        }
        // hometype is sent with the fixed value 2 whatever the arguments are.
        requestParams.put("hometype", "2");
        if (!TextUtils.isEmpty(lockName)) {
            requestParams.put("lockName", lockName);
        } else {
            requestParams.put("lockName", home.getAlias());
        }
        requestParams.put("serialNumber", serialNumber);
        requestParams.put("network", network + "");
        // allowRemoteOpen is sent under the key downMode. An argument of 1 becomes the string "1",
        // and network is converted the same way.
        requestParams.put("downMode", allowRemoteOpen + "");

        // the session id is left out of the log
        Map<String, String> loggedParams = new HashMap<>(requestParams);
        loggedParams.remove("sessionId");
        LogUtils.log("---->" + loggedParams.toString());
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).setHomeLock(requestParams), observer, scope);
    }
}
