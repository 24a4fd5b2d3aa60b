/*
 * Loads a single HotelInformation via ApiService.loadHotelInformation. The constructor fills the
 * inherited params map with session fields and the hotel id, and execute sends it.
 */
package app.remote.request.hotel;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

public class HotelInformationRequest extends RequestHolder<ApiResponseObj<HotelInformation>> {

    public HotelInformationRequest(String deviceid,
                                 String sessionId,
                                 String userid,
                                 String hideid,
                                 Observer<ApiResponseObj<HotelInformation>> observer,
                                 AutoDisposeConverter<ApiResponseObj<HotelInformation>> onError) {
        super(observer, onError);
        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // The hideid argument is stored under the key "hotelid"; the server sees the key, not the
        // parameter name.
        params.put("hotelid", hideid);

    }

    @Override
    public void execute() {

        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadHotelInformation(params), observer, scope);
    }
}
