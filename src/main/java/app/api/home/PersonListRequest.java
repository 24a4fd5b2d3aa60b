/*
 * Requests a list of Person entries through ApiService.queryUserPersonList. Only three keys are
 * sent, deviceid, sessionId and userid, stored in the inherited params map rather than in a local
 * requestParams field.
 */
package app.api.home;

import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.List;

public class PersonListRequest extends RequestHolder<ApiResponseObj<List<Person>>> {

    public PersonListRequest(String deviceId, String sessionId, String userId,
                             io.reactivex.Observer<ApiResponseObj<List<Person>>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<List<Person>>> scope) {
        super(observer, scope);

        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userId);
    }

    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryUserPersonList(params), observer, scope);
    }
}
