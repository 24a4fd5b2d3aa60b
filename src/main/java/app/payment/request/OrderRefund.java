/*
 * Asks the server to refund an order payment. The constructor copies eleven values into params,
 * and execute() posts them to refundPayment through RetrofitClient. Every value except serviceType
 * arrives as a string and is sent unchanged.
 */
package app.payment.request;

import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

// ------------------------订单退款---------------------

public class OrderRefund extends RequestHolder<ApiResponse> {

    public OrderRefund(String deviceId, String sessionId, String userId, String orderCode, String orderSerialNumber, String operationObject, String outTradeNo, String refundFee, String payType, String orderId, int serviceType, Observer<ApiResponse> observer, AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        // The userId argument goes under the lowercase key userid, like in the other requests.
        params.put("userid", userId);
        params.put("orderCode", orderCode);
        params.put("orderSerialNumber", orderSerialNumber);
        params.put("operationObject", operationObject);
        params.put("outTradeNo", outTradeNo);
        // refundFee is passed through as text. No number is parsed or formatted here, so the
        // caller must give the amount in the format the server expects.
        params.put("refundFee", refundFee);
        params.put("payType", payType);
        params.put("orderId", orderId);
        // serviceType is an int turned into text, so 2 is sent as type=2.
        params.put("type", serviceType + "");
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).refundPayment(params), observer, scope);
    }
}
