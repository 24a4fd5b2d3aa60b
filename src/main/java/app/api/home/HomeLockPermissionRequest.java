/*
 * Requests a list of HomeLockPermission entries for one lock id through
 * ApiService.getLockPermission. The constructor fills the inherited params map, and execute()
 * sends it.
 */
package app.api.home;

import com.ralbedex.sharedata.HomeLockPermission;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.List;

public class HomeLockPermissionRequest extends RequestHolder<ApiResponseObj<List<HomeLockPermission>>> {

    public HomeLockPermissionRequest(String deviceId, String sessionId, String operatorId, String lockId,
                                     io.reactivex.Observer<ApiResponseObj<List<HomeLockPermission>>> observer,
                                     com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<List<HomeLockPermission>>> scope) {
        super(observer, scope);

        // The key is the lowercase deviceid even though the argument is deviceId. The map keys,
        // not the Java argument names, are what reach ApiService, so keep them exactly as written.
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("operatorId", operatorId);
        params.put("lockId", lockId);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getLockPermission(params), observer, scope);
    }
}
