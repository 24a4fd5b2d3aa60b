/*
 * Fetches a HotelOrderDetail through ApiService.loadHotelOrderBy. It sends the session fields plus
 * the given HotelOrder, turned into JSON under "param".
 */
package app.remote.request.hotel;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.JsonUtils;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

/**订单详情
 *
 */

public class HotelOrderDetailRequest extends RequestHolder<ApiResponseObj<HotelOrderDetail>> {

    public HotelOrderDetailRequest(String deviceid,
                                   String sessionId,
                                   String userId,
                                   HotelOrder hotelOrder,
                                   Observer<ApiResponseObj<HotelOrderDetail>> observer,
                                   AutoDisposeConverter<ApiResponseObj<HotelOrderDetail>> onError) {
        super(observer, onError);
        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        // The key is lower-case "userid" even though the parameter is userId, and the server
        // matches on the key's spelling.
        params.put("userid", userId);
        // Converted once in the constructor, so later changes to hotelOrder are not sent; unlike
        // HomeNetInformationPageRequest, no empty-string fallback is used.
        params.put("param", JsonUtils.toJson(hotelOrder));
    }

    @Override
    public void execute() {

        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadHotelOrderBy(params), observer, scope);
    }
}
