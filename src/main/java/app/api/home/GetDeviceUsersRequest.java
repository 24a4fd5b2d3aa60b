/*
 * Asks queryHomeLockPerson for the persons of a lock. The constructor fills the inherited params
 * map, and execute sends that map.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

public class GetDeviceUsersRequest extends RequestHolder<ApiResponse> {

    public GetDeviceUsersRequest(String deviceId, String sessionId, String lockId,
                              io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        // The lock id is sent under the key "userid".
        params.put("userid", lockId);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.queryHomeLockPerson(params), observer, scope);
    }
}
