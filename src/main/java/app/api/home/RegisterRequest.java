/*
 * Creates a new user account. The constructor fills a UserRegistrationData, encrypts the password
 * and serializes the object into a single multipart part named "param". execute sends that part to
 * newUser.
 */
package app.api.home;

import com.ralbedex.sharedata.UserRegistrationData;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.CryptoUtils;

public class RegisterRequest extends RequestHolder<ApiResponse> {

    public okhttp3.MultipartBody.Part param;

    public RegisterRequest(String phone, String code, String password, String deviceId,
                           io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        UserRegistrationData data = new UserRegistrationData();
        data.setPhone(phone);
        data.setDeviceId(deviceId);
        // Only the password goes through CryptoUtils.encrypt; the phone, device id and
        // verification code are sent as given.
        data.setPassword(CryptoUtils.encrypt(password));
        data.setVerificationCode(code);
        // ret is preset to -1 and companyid to 0 before serialization, so the caller cannot set
        // either.
        data.setRet(-1);
        data.setCompanyid(0);

        param = okhttp3.MultipartBody.Part.createFormData("param", ObjectSerialize.serialize(data));
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.newUser(param), observer, scope);
    }
}
