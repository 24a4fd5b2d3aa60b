package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.lock.base.util.EncodeUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Resets the password; a TreeMap keeps the keys in sorted order.
 */
public class PasswordChangeRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new TreeMap<>();

    public PasswordChangeRequest(String phone, String sessionId, String deviceid, String userVersion, String oldPasswd, String newPasswd, String code, d.a.v<ApiResponse> observer, c.r.a.f_2<ApiResponse> scope) {
        super(observer, scope);
        requestParams.put("phone", phone);
        requestParams.put("deviceid", deviceid);
        requestParams.put("sessionId", sessionId);
        // The userVersion argument is sent under the key deviceVersion.
        requestParams.put("deviceVersion", userVersion);
        // Both passwords pass through EncodeUtils.encode before sending; raw passwords never enter
        // the map.
        requestParams.put("oldPasswd", EncodeUtils.encode(oldPasswd));
        requestParams.put("newPasswd", EncodeUtils.encode(newPasswd));
        requestParams.put("code", code);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).resetPassword(requestParams), observer, scope);
    }
}
