/*
 * Changes the status of one home. The constructor fills params with the three session keys plus
 * homeNetId and status, and execute() sends them to updateHomeNetInformationStatus through
 * RetrofitClient. The response is typed as HomeNetInformation.
 */
package app.api.home2;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

//-----------------------------更新智能家居状态------------------------
public class HomeNetStatusUpdate extends RequestHolder<ApiResponseObj<HomeNetInformation>> {

    public HomeNetStatusUpdate(String deviceId, String sessionId, String userid, String homeNetId, String status, Observer<ApiResponseObj<HomeNetInformation>> observer, AutoDisposeConverter<ApiResponseObj<HomeNetInformation>> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("homeNetId", homeNetId);
        // status is passed through as a string and is not checked here, so any value the caller
        // gives reaches the server as it is.
        params.put("status", status);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).updateHomeNetInformationStatus(params), observer, scope);
    }
}
