/*
 * Asks the server for the user's list of homes. The constructor copies the device, session and
 * user ids into the inherited params map, and execute() passes that map to loadUserAllHomeMessage
 * through RetrofitClient, together with the observer and scope. Build the object first and then
 * call execute(), because the map is read only when the call is made.
 */
package app.api.home2;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import java.util.List;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

//-----------------------------查询用户住宅列表------------------------
public class HomeListQuery extends RequestHolder<ApiResponseObj<List<Home>>> {

    public HomeListQuery(String deviceId, String sessionId, String userid, Observer<ApiResponseObj<List<Home>>> observer, AutoDisposeConverter<ApiResponseObj<List<Home>>> scope) {
        super(observer, scope);
        // The device id is stored under the all-lowercase key deviceid, while sessionId keeps its
        // camel case.
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadUserAllHomeMessage(params), observer, scope);
    }
}
