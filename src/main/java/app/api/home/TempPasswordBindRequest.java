/*
 * Sends a temporary-password binding to ApiService.setTemporaryPasswdToLock. Six plain identifiers
 * go in under their own keys, and ObjectSerialize flattens the BindingLockTempPasswd object into
 * one "bindingInfo" string. All values are fixed in the constructor; execute only dispatches the
 * map through RetrofitClient.
 */
package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 临时密码绑定
 */

public class TempPasswordBindRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> requestParams = new HashMap<>();

    public TempPasswordBindRequest(String deviceid,
                                   String sessionId,
                                   String operatorId,
                                   String serialNumber,
                                   String homeId,
                                   String phone,
                                   BindingLockTempPasswd bindingLockTempPasswd,
                                   Observer<ApiResponse> observer,
                                   AutoDisposeConverter<ApiResponse> onError) {
        super(observer, onError);
        requestParams.put("deviceid", deviceid);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        requestParams.put("serialNumber", serialNumber);
        requestParams.put("homeId", homeId);
        requestParams.put("phone", phone);
        // The object is serialized once here, so changes to bindingLockTempPasswd after
        // construction are not sent.
        requestParams.put("bindingInfo", ObjectSerialize.serialize(bindingLockTempPasswd));
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).setTemporaryPasswdToLock(requestParams), observer, scope);
    }
}
