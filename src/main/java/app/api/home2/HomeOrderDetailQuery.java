/*
 * Fetches the details of one order. The constructor takes the premises id, order code and order id
 * from an AllOrderList row and puts them into params, after ParamsRequest has received the
 * SessionView. execute() sends them to loadHomeOrderBy.
 */
package app.api.home2;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import app.api.ApiService;
import app.api.ParamsRequest;
import app.base.SessionView;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

//-----------------------------查询智能家居订单详情------------------------
public class HomeOrderDetailQuery extends ParamsRequest<ApiResponseObj<HomeOrderDetail>> {

    public HomeOrderDetailQuery(SessionView context, AllOrderList allOrderList, Observer<ApiResponseObj<HomeOrderDetail>> observer, AutoDisposeConverter<ApiResponseObj<HomeOrderDetail>> scope) {
        super(context, observer, scope);
        // The premises id is sent under the key homeNetId. Concatenating with an empty string
        // turns the value into text, so a null reference would be sent as the text null.
        params.put("homeNetId", "" + allOrderList.getPremisesId());
        params.put("orderCode", allOrderList.getOrderCode());
        // The order id goes through the same string concatenation, but orderCode on the line above
        // is stored as returned.
        params.put("orderId", "" + allOrderList.getOrderId());
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadHomeOrderBy(params), observer, scope);
    }
}
