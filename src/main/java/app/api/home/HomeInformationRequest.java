/*
 * Calls ApiService.deleteHomePicture with two identifiers, id and homeinformationid. The
 * constructor only stores the session fields and both ids in the inherited params map. The call is
 * made when execute() runs, which passes the map together with the observer and scope given to the
 * super constructor.
 */
package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.ixrera.lock.model.entity.ApiResponse;

public class HomeInformationRequest extends RequestHolder<ApiResponse> {

    public HomeInformationRequest(String deviceid, String sessionId, String userid, String id, String homeinformationid, io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("id", id);
        params.put("homeinformationid", homeinformationid);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).deleteHomePicture(params), observer, scope);
    }
}
