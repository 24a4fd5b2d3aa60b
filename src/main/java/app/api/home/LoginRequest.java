/*
 * Packs login details into a LoginData object, serializes it with ObjectSerialize, and sends the
 * result as the single "param" field to ApiService.login when execute runs. One constructor takes
 * a user name, a password and an optional verification code. The other builds the same request
 * from an existing session id and user id.
 */
package app.api.home;

import android.text.TextUtils;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.CryptoUtils;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.sharedata.LoginData;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import java.util.HashMap;

public class LoginRequest extends RequestHolder<ApiResponse> {
    /**
     * Holds only the key "param"; each constructor creates it instead of the declaration.
     */
    public HashMap<String, String> requestParams;

    public LoginRequest(final String userName,
                        final String password,
                        final String verificationCode,
                        final String deviceId,
                        final String deviceVersion,
                        final Observer<ApiResponse> observer,
                        final AutoDisposeConverter<ApiResponse> onError) {
        super(observer, onError);

        LoginData data = new LoginData();
        data.setUserName(userName);
        // A null or empty password is left unset instead of being encrypted, so a login with only
        // a verification code keeps LoginData's default password.
        if (!TextUtils.isEmpty(password)) {
            data.setPassword(CryptoUtils.encrypt(password));
        }

        if(!TextUtils.isEmpty(verificationCode)){
            data.setVerificationCode(verificationCode);
        }

        data.setDeviceId(deviceId);
        data.setDeviceVersion(deviceVersion);
        requestParams = new HashMap<>();
        requestParams.put("param", ObjectSerialize.serialize(data));
    }

    /**
     * This session-based form sets no password or code, and it stores the userId argument through
     * setUserName.
     */
    public LoginRequest(final String deviceId,
                        final String deviceVersion,
                        final String sessionId,
                        final String userId,
                        final Observer<ApiResponse> observer,
                        final AutoDisposeConverter<ApiResponse> onError
    ) {
        super(observer, onError);

        LoginData data = new LoginData();
        data.setDeviceId(deviceId);
        data.setDeviceVersion(deviceVersion);
        data.setSessionId(sessionId);
        data.setUserName(userId);

        requestParams = new HashMap<>();
        requestParams.put("param", ObjectSerialize.serialize(data));
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).login(requestParams), observer, scope);
    }


}
