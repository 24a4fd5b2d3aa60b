/*
 * Loads the settings of one home for one lock. The constructor puts five values into the inherited
 * params map, and execute() sends the map to loadHomeNetInformationBy through RetrofitClient. The
 * response carries a single HomeNetInformation, not a list.
 */
package app.api.home2;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

// ------------------------获取智能家居参数信息-----------------

public class HomeLockQuery extends RequestHolder<ApiResponseObj<HomeNetInformation>> {

    public HomeLockQuery(String deviceId, String sessionId, String userid, String homeId, String lockId, Observer<ApiResponseObj<HomeNetInformation>> observer, AutoDisposeConverter<ApiResponseObj<HomeNetInformation>> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // homeId and lockId sit on top of the three session keys that the other RequestHolder
        // requests here also send, so the map holds five entries.
        params.put("homeId", homeId);
        params.put("lockId", lockId);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadHomeNetInformationBy(params), observer, scope);
    }
}
