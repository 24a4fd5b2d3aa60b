/*
 * Looks up one HotelPremises through ApiService.queryHotelPremisesBy. The constructor fills the
 * inherited params map with session fields plus hotel and premises ids, and execute dispatches it
 * with the observer and scope from RequestHolder.
 */
package app.remote.request.hotel;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.hotel.HotelPremises;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

/**门店信息
 *
 */
public class HotelPremisesRequest extends RequestHolder<ApiResponseObj<HotelPremises>> {
    public HotelPremisesRequest(String deviceid,
                                String sessionId,
                                String userid,
                                String hotelid,
                                String premisesid,
                                Observer<ApiResponseObj<HotelPremises>> observer,
                                AutoDisposeConverter<ApiResponseObj<HotelPremises>> onError) {
        super(observer, onError);
        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // Both ids are always put, and a null value is stored as null rather than skipped.
        params.put("hotelid", hotelid);
        params.put("premisesid", premisesid);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryHotelPremisesBy(params), observer, scope);
    }
}
