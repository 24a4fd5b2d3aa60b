/*
 * Looks up orders by code. The constructor adds orderCode and type to the params that
 * ParamsRequest prepares from the SessionView, and execute() sends them to queryAppOrderByCode.
 * The result is a list of AllOrderList rows.
 */
package app.api.home2;

import com.ralbedex.entity.hotel.AllOrderList;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import java.util.List;

import app.api.ApiService;
import app.api.ParamsRequest;
import app.base.SessionView;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

// ------------------------查询订单列表---------------------

public class OrderListQuery extends ParamsRequest<ApiResponseObj<List<AllOrderList>>> {

    public OrderListQuery(SessionView context, String orderCode, String type, Observer<ApiResponseObj<List<AllOrderList>>> observer, AutoDisposeConverter<ApiResponseObj<List<AllOrderList>>> scope) {
        super(context, observer, scope);
        // The empty-string concatenation turns a null orderCode into the text null, so the key is
        // still sent.
        params.put("orderCode", "" + orderCode);
        // type is added unchanged, so a null type is stored as null and is not turned into text.
        params.put("type", type);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).queryAppOrderByCode(params), observer, scope);
    }

}
