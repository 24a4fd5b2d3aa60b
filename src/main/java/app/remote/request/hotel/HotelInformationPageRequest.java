/*
 * Pages through HotelInformation via ApiService.queryHotelInformationsFromApp, sending page
 * number, page size and the filter as JSON. Unlike its siblings, it adds no device, session or
 * user keys.
 */
package app.remote.request.hotel;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.JsonUtils;
import app.util.LogUtils;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.tools.Page;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

public class HotelInformationPageRequest extends RequestHolder<ApiResponseObj<Page<HotelInformation>>> {

    public HotelInformationPageRequest(int currentPageNum,
                                       int pageSize,
                                       HotelInformation hotelInformation,
                                       Observer<ApiResponseObj<Page<HotelInformation>>> observer,
                                       AutoDisposeConverter<ApiResponseObj<Page<HotelInformation>>> onError) {
        super(observer, onError);

        // Both ints become decimal strings by concatenation, so 2 and 20 are sent as "2" and "20";
        // no range check is made.
        params.put("currentPageNum", "" + currentPageNum);
        params.put("pageSize", "" + pageSize);
        params.put("param", JsonUtils.toJson(hotelInformation));
        // The whole parameter map, JSON filter included, is written to the log each time a request
        // is built.
        LogUtils.log(params.toString());
    }

    @Override
    public void execute() {

        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryHotelInformationsFromApp(params), observer, scope);
    }
}
