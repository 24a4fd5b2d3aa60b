/*
 * Sends an order code and service type to loadPaymentResult, together with the session keys. The
 * constructor fills params and execute() makes the call through RetrofitClient. The response is a
 * plain ApiResponse.
 */
package app.payment.request;

import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

// ------------------------订单状态更新---------------------

public class OrderStatusUpdate extends RequestHolder<ApiResponse> {

    public OrderStatusUpdate(String deviceId, String sessionId, String userId, String orderCode, int serviceType, Observer<ApiResponse> observer, AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userId);
        params.put("orderCode", orderCode);
        // The int serviceType becomes text here, so 1 is sent as type=1.
        params.put("type", serviceType+"");
    }

    @Override
    public void execute() {
        // The class name suggests an update, but the call goes to loadPaymentResult with the five
        // keys set above.
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadPaymentResult(params), observer, scope);
    }
}
