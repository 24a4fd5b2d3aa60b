/*
 * Sends a phone number with the device id and version to preRegistrationPhoneCheck, using the
 * inherited params map.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

public class GetVerificationCodeRequest extends RequestHolder<ApiResponse> {

    public GetVerificationCodeRequest(String phone, String androidId, String version,
                                      io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        params.put("phone", phone);
        // companyid is fixed at "0" here, whereas PhoneVerificationRequest takes it as an
        // argument.
        params.put("companyid", String.valueOf(0));
        params.put("deviceid", androidId);
        params.put("deviceVersion", version);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.preRegistrationPhoneCheck(params), observer, scope);
    }
}
