/*
 * Fills the inherited params map with session, phone, home and lock serial values. execute then
 * calls settingLockPermissions and expects a list of Person back.
 */
package app.api.home;

import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.List;

/**
 * DESC : 用户获取手机下的所有Person列表
 */
public class ListHomePersonsRequest extends RequestHolder<ApiResponseObj<List<Person>>> {

    public ListHomePersonsRequest(String deviceId, String sessionId, String operatorId, String operatorPhone,
                                       String oid, String lockId,
                                       io.reactivex.Observer<ApiResponseObj<List<Person>>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<List<Person>>> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("operatorId", operatorId);
        params.put("phone", operatorPhone);
        // The oid argument is sent as homeId.
        params.put("homeId", oid);
        params.put("serialNumber", lockId);
        // The permission value is hard-coded to "2", and callers have no argument to change it.
        params.put("permission", "2");
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.settingLockPermissions(params), observer, scope);
    }
}
