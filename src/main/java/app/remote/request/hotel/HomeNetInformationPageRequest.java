/*
 * Requests one page of HomeNetInformation records through ApiService.loadHomeNetInformations. The
 * filter object is turned into JSON and sent with the session fields, the requested page number
 * and a fixed page size.
 */
package app.remote.request.hotel;

import android.text.TextUtils;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.JsonUtils;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.tools.Page;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

/**住客信息列表
 *
 */

public class HomeNetInformationPageRequest extends RequestHolder<ApiResponseObj<Page<HomeNetInformation>>> {

    /**
     * Every request uses a page size of 15; callers choose only the page number, which is passed
     * as a string.
     */
    private static final String PAGE_SIZE = "15";

    public HomeNetInformationPageRequest(String deviceid,
                                         String sessionId,
                                         String userid,
                                         HomeNetInformation param,
                                         String currentPageNum,
                                         Observer<ApiResponseObj<Page<HomeNetInformation>>> observer,
                                         AutoDisposeConverter<ApiResponseObj<Page<HomeNetInformation>>> onError) {
        super(observer, onError);
        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        params.put("currentPageNum", currentPageNum);
        params.put("pageSize", PAGE_SIZE);
        // A null or empty JSON result is replaced with "", so the "param" key is always present
        // and never null.
        String strParam = JsonUtils.toJson(param);
        strParam = TextUtils.isEmpty(strParam) ? "" : strParam;
        params.put("param", strParam);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadHomeNetInformations(params), observer, scope);
    }

}
