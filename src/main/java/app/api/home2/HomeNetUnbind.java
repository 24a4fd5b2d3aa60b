/*
 * Unbinds home settings from a lock by posting five params to deleteHomeNetPicture through
 * RetrofitClient. The response is a plain ApiResponse with no payload type.
 */
package app.api.home2;

import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

// ------------------------解绑智能家居参数信息-----------------

public class HomeNetUnbind extends RequestHolder<ApiResponse> {

    public HomeNetUnbind(String deviceId, String sessionId, String userid, String lockId, String homeNetId, Observer<ApiResponse> observer, AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // The lockId argument is sent under the key id, not lockId. Keep that key if the server
        // contract stays the same.
        params.put("id", lockId);
        params.put("homeNetId", homeNetId);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).deleteHomeNetPicture(params), observer, scope);
    }
}
