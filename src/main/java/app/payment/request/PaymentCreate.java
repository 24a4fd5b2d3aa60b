/*
 * Asks the server for a payment iden before a payment is made. The constructor puts the session
 * keys, a body text, the order code, the pay type and the service type into params. execute()
 * posts them to loadPrePaymentSessionIdentifier through RetrofitClient.
 */
package app.payment.request;

import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

// -----------------------------获取支付iden----------------------------

public class PaymentCreate extends RequestHolder<ApiResponse> {

    public PaymentCreate(String deviceId, String sessionId, String userId, String body, String orderCode, String payType, int serviceType, Observer<ApiResponse> observer, AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userId);
        params.put("body", body);
        // The orderCode argument is sent under the key orders, not orderCode as in the other order
        // requests.
        params.put("orders", orderCode);
        params.put("payType", payType);
        // serviceType is converted from int to text, so 3 is sent as type=3.
        params.put("type", serviceType + "");
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadPrePaymentSessionIdentifier(params), observer, scope);
    }
}
