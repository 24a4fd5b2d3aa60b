/*
 * Queries one home's information record through ApiService.loadHomeInformation, with the result
 * typed as an ApiResponseObj holding a HomeInformation. The constructor fills the inherited params
 * map with the session fields and the home id. execute() then hands that map, the observer and the
 * AutoDispose scope to RetrofitClient.execute.
 */
package app.api.home;

import com.ralbedex.entity.house.HomeInformation;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

public class HomeInformationQueryRequest extends RequestHolder<ApiResponseObj<HomeInformation>> {

    public HomeInformationQueryRequest(String deviceid, String sessionId, String userid, String homeId,
                                       io.reactivex.Observer<ApiResponseObj<HomeInformation>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<HomeInformation>> scope) {
        super(observer, scope);

        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("homeId", homeId);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadHomeInformation(params), observer, scope);
    }
}
