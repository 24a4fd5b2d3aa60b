package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import c.r.a.f_2;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.lock.model.entity.ApiResponse;

import d.a.v;

import java.util.HashMap;
import java.util.Map;

/**
 * 临时密码绑定
 */

public class TempPasswordBindRequest extends RequestHolder<ApiResponse> {

    /**
     * The binding details travel as one serialized string under "bindingInfo", beside the plain
     * string fields.
     */
    public Map<String, String> requestParams = new HashMap<>();

    public TempPasswordBindRequest(String deviceid,
                                   String sessionId,
                                   String operatorId,
                                   String serialNumber,
                                   String homeId,
                                   String phone,
                                   BindingLockTempPasswd bindingLockTempPasswd,
                                   v<ApiResponse> observer,
                                   f_2<ApiResponse> onError) {
        super(observer, onError);
        requestParams.put("deviceid", deviceid);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("serialNumber", serialNumber);
        requestParams.put("homeId", homeId);
        requestParams.put("phone", phone);
        // The binding object is serialized here in the constructor, so changes made to it after
        // construction are not sent.
        requestParams.put("bindingInfo", ObjectSerialize.serialize(bindingLockTempPasswd));
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).setTmporaryPasswdToLock(requestParams), observer, scope);
    }
}
