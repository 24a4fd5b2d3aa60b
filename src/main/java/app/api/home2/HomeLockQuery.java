package app.api.home2;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ixrera.lock.model.entity.ApiResponseObj;

import d.a.v;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.net.ScopeTransformer;

// ------------------------获取智能家居参数信息-----------------

public class HomeLockQuery extends RequestHolder<ApiResponseObj<HomeNetInformation>> {

    /**
     * Loads smart-home settings for a single lock in a single home; both homeId and lockId are
     * sent with the session fields.
     */
    public HomeLockQuery(String deviceId, String sessionId, String userid, String homeId, String lockId, v<ApiResponseObj<HomeNetInformation>> observer, ScopeTransformer<ApiResponseObj<HomeNetInformation>> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("homeId", homeId);
        params.put("lockId", lockId);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadHomeNetInformationBy(params), observer, scope);
    }
}
