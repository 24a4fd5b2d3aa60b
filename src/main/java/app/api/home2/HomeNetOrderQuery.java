/*
 * Sends an order string to updateHomeOrderStatus. This constructor puts no device, session or user
 * keys itself. It passes the SessionView to ParamsRequest and adds only the order value, and
 * execute() sends params when it is called.
 */
package app.api.home2;

import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import app.api.ApiService;
import app.api.ParamsRequest;
import app.base.SessionView;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

//-----------------------------更新智能家居订单-----------------------------

public class HomeNetOrderQuery extends ParamsRequest<ApiResponseObj<HomeNetOrder>> {

    public HomeNetOrderQuery(SessionView context, String orderNet, Observer<ApiResponseObj<HomeNetOrder>> observer, AutoDisposeConverter<ApiResponseObj<HomeNetOrder>> scope) {
        super(context, observer, scope);
        // orderNet goes into params unchanged under the key param. Nothing here serialises it, so
        // the caller must pass it already in the form the server expects.
        params.put("param", orderNet);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).updateHomeOrderStatus(params), observer, scope);
    }
}
