/*
 * Builds the form for getTextMessage from a phone number, device info, two flags and a company id.
 * Every value is stored as a string in the field map.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * DESC : 手机获取验证码
*/
public class PhoneVerificationRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public PhoneVerificationRequest(String phone, String deviceId, String deviceVersion,
                                    boolean needVerifyPhone, boolean needValidateRegistrationProcess, int companyid,
                                    io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("phone", phone);
        fields.put("deviceid", deviceId);
        fields.put("deviceVersion", deviceVersion);
        // Booleans are encoded as "1" for true and "0" for false, e.g. needVerifyPhone=true and
        // needValidateRegistrationProcess=false give "1" and "0".
        fields.put("needVerifyPhone", needVerifyPhone ? "1" : "0");
        fields.put("needValidateRegistrationProcess", needValidateRegistrationProcess ? "1" : "0");
        // companyid becomes decimal text, e.g. 0 becomes "0".
        fields.put("companyid", companyid + "");
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.getTextMessage(fields), observer, scope);
    }
}
