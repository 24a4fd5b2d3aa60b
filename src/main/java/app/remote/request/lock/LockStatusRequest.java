/*
 * Sends a lock status change to ApiService.setBluetoothStatus. Session fields, home id, lock
 * serial number and an integer status go into the inherited params map, and execute dispatches
 * them through RetrofitClient.
 */
package app.remote.request.lock;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**修改门锁状态
 *
 */

public class LockStatusRequest extends RequestHolder<ApiResponseObj<String>> {

    public LockStatusRequest(String deviceid,
                             String sessionId,
                             String userid,
                             String homeid,
                             String serialNumber,
                             int status,
                             Observer<ApiResponseObj<String>> observer,
                             AutoDisposeConverter<ApiResponseObj<String>> onError) {
        super(observer, onError);

        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("homeId", homeid);
        params.put("serialNumber", serialNumber);
        // The status is sent as its decimal string, so 1 becomes "1"; any int, including a
        // negative one, is accepted here.
        params.put("status", String.valueOf(status));
    }

    @Override
    public void execute() {

        Observable<ApiResponseObj<String>> request =
                RetrofitClient.create(ApiService.class)
                        .setBluetoothStatus(params);

        // Dispatch happens only for a non-null Observable; otherwise execute does nothing and the
        // observer gets no callback.
        if (request != null) {
            RetrofitClient.execute(request, observer, scope);
        }
    }
}
