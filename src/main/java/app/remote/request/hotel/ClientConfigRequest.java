/*
 * Fetches a ClientConfig through ApiService.loadConfigs, sending device id, session id and user
 * id. These go in the params map that RequestHolder supplies, and execute dispatches them with the
 * inherited observer and scope.
 */
package app.remote.request.hotel;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ralbedex.entity.house.ClientConfig;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

/**查询门店配置
 *
 */

public class ClientConfigRequest extends RequestHolder<ApiResponseObj<ClientConfig>> {

    public ClientConfigRequest(String deviceid, String sessionId, String userid,
                               Observer<ApiResponseObj<ClientConfig>> observer,
                               AutoDisposeConverter<ApiResponseObj<ClientConfig>> onError) {
        super(observer, onError);
        // params is inherited and not declared here; these three keys make up the whole request.
        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).loadConfigs(params), observer, scope);
    }

}
