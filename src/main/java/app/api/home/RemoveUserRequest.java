/*
 * Calls ApiService.removeLockPermissions for removedUserId on the lock serialNumber in homeId,
 * acting as operatorId. The keys go into the inherited params map. The raw ApiResponseObj type
 * carries no payload type parameter.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

public class RemoveUserRequest extends RequestHolder<ApiResponseObj> {

    public RemoveUserRequest(String deviceId, String sessionId, String operatorId, String removedUserId, String homeId, String serialNumber,
                             io.reactivex.Observer<ApiResponseObj> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj> scope) {
        super(observer, scope);

        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("operatorId", operatorId);
        params.put("removedUserId", removedUserId);
        params.put("homeId", homeId);
        params.put("serialNumber", serialNumber);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).removeLockPermissions(params), observer, scope);
    }
}
