/*
 * Moves a lock from one home to another through moveHomeLock. The inherited params map carries the
 * source home as "homeId", the target as "destHomeId" and the lock's serial number. The response
 * carries a String payload.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

public class TransferLockRequest extends RequestHolder<ApiResponseObj<String>> {

    public TransferLockRequest(String deviceId, String sessionId, String operatorId,
                                                String srcHomeId, String dstHomeId, String lockId,
                                                io.reactivex.Observer<ApiResponseObj<String>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<String>> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("operatorId", operatorId);
        // srcHomeId and dstHomeId are both plain strings, so passing them in the wrong order is
        // not caught here.
        params.put("homeId", srcHomeId);
        params.put("destHomeId", dstHomeId);
        params.put("serialNumber", lockId);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.moveHomeLock(params), observer, scope);
    }
}
