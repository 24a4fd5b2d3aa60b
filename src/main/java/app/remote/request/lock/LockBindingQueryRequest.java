/*
 * Sends session fields with home and lock ids to ApiService.getBluetoothInfo, and delivers a
 * string-valued ApiResponseObj to the observer through RetrofitClient.
 */
package app.remote.request.lock;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**判断门锁是否被其他用户绑定
 *
 */

public class LockBindingQueryRequest extends RequestHolder<ApiResponseObj<String>> {

    public LockBindingQueryRequest(String deviceid,
                                   String sessionId,
                                   String userid,
                                   String homeid,
                                   String lockid,
                                   Observer<ApiResponseObj<String>> observer,
                                   AutoDisposeConverter<ApiResponseObj<String>> onError) {
        super(observer, onError);

        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // These keys use camel case, "homeId" and "lockId", while the session keys are lower case;
        // keep each spelling exactly as it is.
        params.put("homeId", homeid);
        params.put("lockId", lockid);
    }

    @Override
    public void execute() {

        Observable<ApiResponseObj<String>> request =
                RetrofitClient.create(ApiService.class)
                        .getBluetoothInfo(params);

        // As in the other lock requests, a null Observable means no call is made and the observer
        // is never notified.
        if (request != null) {
            RetrofitClient.execute(request, observer, scope);
        }

    }
}
