/*
 * Sends a ready-made param string to ApiService.updateHotelOrderStatus. Unlike most siblings it
 * extends ParamsRequest, which receives the SessionView, so no device or session keys are written
 * in this class.
 */
package app.remote.request.hotel;

import app.api.ApiService;
import app.api.ParamsRequest;
import app.base.SessionView;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.hotel.HotelOrder;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

/**修改订单状态
 *
 */

public class HotelOrderRequest extends ParamsRequest<ApiResponseObj<HotelOrder>> {

    public HotelOrderRequest(SessionView session,
                             String param,
                             Observer<ApiResponseObj<HotelOrder>> observer,
                             AutoDisposeConverter<ApiResponseObj<HotelOrder>> onError) {
        super(session, observer, onError);
        // param is stored exactly as given, with no JSON conversion here, unlike the sibling
        // requests that call JsonUtils.
        params.put("param", param);
    }

    @Override
    public void execute() {

        RetrofitClient.execute(RetrofitClient.create(ApiService.class).updateHotelOrderStatus(params), observer, scope);

    }
}
