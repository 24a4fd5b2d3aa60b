/*
 * Asks ApiService.getBluetoothDownData for a DownDataListDto for one lock serial number. Any
 * session fields come through ParamsRequest from the SessionView; this class adds only
 * serialNumber.
 */
package app.remote.request.lock;

import app.api.ApiService;
import app.api.ParamsRequest;
import app.base.SessionView;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ixrera.lock.model.entity.bluetooth.DownDataListDto;
import com.ixrera.lock.model.entity.bluetooth.ResponseEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**获取下载数据列表
 *
 */

public class DownDataListRequest extends ParamsRequest<ResponseEntity<DownDataListDto>> {

    public DownDataListRequest(SessionView session,
                               String serialNumber, /*门锁序列号*/
                               Observer<ResponseEntity<DownDataListDto>> observer,
                               AutoDisposeConverter<ResponseEntity<DownDataListDto>> onError) {
        super(session, observer, onError);

        params.put("serialNumber", serialNumber);
    }

    @Override
    public void execute() {
        // The Observable is built first so that it can be checked before it is dispatched.
        Observable<ResponseEntity<DownDataListDto>> request =
                RetrofitClient.create(ApiService.class)
                        .getBluetoothDownData(params);

        // If the service returns null, execute returns without subscribing, and the observer gets
        // no callback at all.
        if (request != null) {
            RetrofitClient.execute(request, observer, scope);
        }
    }
}
