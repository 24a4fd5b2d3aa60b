/*
 * Asks for one page of orders. The constructor sets the status filter, the page number and a fixed
 * page size in params, and execute() sends them to loadAppOrderList. The response wraps
 * AllOrderList rows in a Page.
 */
package app.api.home2;

import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.tools.Page;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import app.api.ApiService;
import app.api.ParamsRequest;
import app.base.SessionView;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

// ------------------------查询所有订单列表---------------------

public class OrderPageQuery extends ParamsRequest<ApiResponseObj<Page<AllOrderList>>> {

    public OrderPageQuery(SessionView context, String type, String currentPageNum, Observer<ApiResponseObj<Page<AllOrderList>>> observer, AutoDisposeConverter<ApiResponseObj<Page<AllOrderList>>> scope) {
        super(context, observer, scope);
        // The type argument is sent under the key status.
        params.put("status", type);
        // A null currentPageNum becomes the text null through the concatenation.
        params.put("currentPageNum", currentPageNum + "");
        // Every request asks for 15 rows per page. Callers cannot change this, because no
        // constructor argument sets it.
        params.put("pageSize", "15");
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadAppOrderList(params), observer, scope);
    }

}
