/*
 * Requests app update version information with no form fields. The constructor only stores the
 * observer and scope, and execute calls getAppUpdateVersionInfo with no arguments.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

public class ServerStatusRequest extends RequestHolder<ApiResponse> {

    public ServerStatusRequest(io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.getAppUpdateVersionInfo(), observer, scope);
    }
}
