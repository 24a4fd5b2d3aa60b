package app.remote.request.lock;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import c.r.a.f_2;

import com.ixrera.lock.model.entity.ApiResponseObj;

import d.a.o;
import d.a.v;

/**判断门锁是否被其他用户绑定
 *
 */

public class LockBindingQueryRequest extends RequestHolder<ApiResponseObj<String>> {

    /**
     * Asks whether the lock is already bound to another user; the keys "homeId" and "lockId" are
     * camel-cased while "deviceid" and "userid" are not.
     */
    public LockBindingQueryRequest(String deviceid,
                                   String sessionId,
                                   String userid,
                                   String homeid,
                                   String lockid,
                                   v<ApiResponseObj<String>> observer,
                                   f_2<ApiResponseObj<String>> onError) {
        super(observer, onError);

        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("homeId", homeid);
        params.put("lockId", lockid);
    }

    @Override
    public void execute() {

        o<ApiResponseObj<String>> request =
                RetrofitClient.create(ApiService.class)
                        .getBloothInfo(params);

        // Nothing is sent when the service returns no observable, and neither the observer nor the
        // error callback is called in that case.
        if (request != null) {
            RetrofitClient.execute(request, observer, scope);
        }

    }
}
