/*
 * Sends a HomeInformation as JSON under "param", together with the session fields, to
 * addOrUpdateHomeInformation. The response is typed to HomeInformation.
 */
package app.api.home;

import android.text.TextUtils;

import com.ralbedex.entity.house.HomeInformation;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.JsonUtils;

/**
 * DESC : 该请求由用户发出，用于为指定 房号 设置门户详细信息
*/
public class SetHomeInformationRequest extends RequestHolder<ApiResponseObj<HomeInformation>> {


    public SetHomeInformationRequest(String deviceId, String sessionId, String operatorId, String homeId, HomeInformation info,
                                       io.reactivex.Observer<ApiResponseObj<HomeInformation>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<HomeInformation>> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", operatorId);
        // homeId is added as "roomNumber" only when the info has a non-empty code; otherwise that
        // key is absent. info must not be null, or getCode throws.
        if (!TextUtils.isEmpty(info.getCode())) {
            params.put("roomNumber", homeId);
        }
        params.put("param", JsonUtils.toJson(info));
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.addOrUpdateHomeInformation(params), observer, scope);
    }
}
