/*
 * Saves a HomeNetInformation object on the server. The constructor turns the object into JSON and
 * stores it in params under the key param, next to the session keys. execute() then posts the map
 * to addOrUpdateHomeNetInformation. The response is typed as the same HomeNetInformation class.
 */
package app.api.home2;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;
import app.util.JsonUtils;
import app.util.LogUtils;

// ------------------------保存智能家居参数信息-----------------

public class HomeNetInfoSubmit extends RequestHolder<ApiResponseObj<HomeNetInformation>> {

    public HomeNetInfoSubmit(String deviceId, String sessionId, String userid, HomeNetInformation homeNet, Observer<ApiResponseObj<HomeNetInformation>> observer, AutoDisposeConverter<ApiResponseObj<HomeNetInformation>> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // JsonUtils.toJson runs twice, once for the log line and once for the value that is sent.
        // Nothing changes the object between the two calls, so the logged text matches what goes
        // into params.
        LogUtils.log("gson=" + JsonUtils.toJson(homeNet));
        params.put("param", JsonUtils.toJson(homeNet));
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).addOrUpdateHomeNetInformation(params), observer, scope);
    }
}
