/*
 * Extends ParamsRequest and hands it a SessionView, instead of listing device and session ids
 * itself. The constructor adds just the JSON form of the order. execute posts params to
 * addHomeOrder, and the response is typed to HomeNetOrder.
 */
package app.api.home;

import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ParamsRequest;
import app.api.ApiService;
import app.base.SessionView;
import app.net.RetrofitClient;
import app.util.JsonUtils;

/**
 * DESC : 提交家庭网络订单，订单以 json 形式放在 "param" 参数中
*/
public class HomeNetOrderRequest extends ParamsRequest<ApiResponseObj<HomeNetOrder>> {

    public HomeNetOrderRequest(SessionView sessionBean, HomeNetOrder order,
                             io.reactivex.Observer<ApiResponseObj<HomeNetOrder>> observer,
                             com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<HomeNetOrder>> scope) {
        super(sessionBean, observer, scope);
        params.put("param", JsonUtils.toJson(order));
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.addHomeOrder(params), observer, scope);
    }
}
