/*
 * Calls ApiService.reset with a phone number, a verification code, and an old and a new password.
 * The map is a TreeMap, so entries iterate in key order: code, deviceVersion, deviceid, newPasswd,
 * oldPasswd, phone, sessionId.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.CryptoUtils;

import java.util.Map;
import java.util.TreeMap;

public class PasswordChangeRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new TreeMap<>();

    public PasswordChangeRequest(String phone, String sessionId, String deviceid, String userVersion, String oldPasswd, String newPasswd, String code, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        // The constructor takes phone, then sessionId, then deviceid, an order unlike the other
        // requests here, so call sites must follow it.
        requestParams.put("phone", phone);
        requestParams.put("deviceid", deviceid);
        requestParams.put("sessionId", sessionId);
        // userVersion is sent under the key deviceVersion.
        requestParams.put("deviceVersion", userVersion);
        // Both passwords pass through CryptoUtils.encrypt before sending; raw passwords never enter
        // the map.
        requestParams.put("oldPasswd", CryptoUtils.encrypt(oldPasswd));
        requestParams.put("newPasswd", CryptoUtils.encrypt(newPasswd));
        requestParams.put("code", code);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).reset(requestParams), observer, scope);
    }
}
