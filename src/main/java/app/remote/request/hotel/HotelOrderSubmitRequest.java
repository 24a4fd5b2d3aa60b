/*
 * Submits a list of HotelOrder entries through ApiService.addHotelOrder, along with session values
 * and the hotel, room type and price fields. The reply carries a list of HotelOrder.
 */
package app.remote.request.hotel;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.JsonUtils;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.hotel.HotelOrder;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import java.util.List;

/**提交订单
 *
 */

public class HotelOrderSubmitRequest extends RequestHolder<ApiResponseObj<List<HotelOrder>>> {

    public HotelOrderSubmitRequest(String deviceid,
                                   String sessionId,
                                   String userid,
                                   String hotelid,
                                   String roomtypeid,
                                   String roomPrice,
                                   List<HotelOrder> param,
                                   Observer<ApiResponseObj<List<HotelOrder>>> observer,
                                   AutoDisposeConverter<ApiResponseObj<List<HotelOrder>>> onError) {
        super(observer, onError);

        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("hotelid", hotelid);
        params.put("roomtypeid", roomtypeid);
        // roomPrice is sent as the caller's string; no number formatting or validation happens
        // here.
        params.put("roomPrice", roomPrice);
        // companyid is always the constant "0", whatever arguments are passed.
        params.put("companyid", "0");
        // The whole list becomes one JSON string under "param", built once in the constructor, so
        // later changes to the list are not sent.
        params.put("param", JsonUtils.toJson(param));
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).addHotelOrder(params), observer, scope);
    }

}
