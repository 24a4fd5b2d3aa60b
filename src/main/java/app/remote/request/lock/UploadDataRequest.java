/*
 * Uploads lock data to ApiService.commitBluetoothUpData. The serial number, data payload and time
 * are added to the params map that ParamsRequest sets up from the SessionView.
 */
package app.remote.request.lock;

import app.api.ApiService;
import app.api.ParamsRequest;
import app.base.SessionView;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**上传数据
 *
 */

public class UploadDataRequest extends ParamsRequest<ApiResponseObj<String>> {

    public UploadDataRequest(SessionView session,
                             String serialNumber, /*门锁序列号*/
                             String upData,
                             String upTime, /*更新时间*/
                             Observer<ApiResponseObj<String>> observer,
                             AutoDisposeConverter<ApiResponseObj<String>> onError) {
        super(session, observer, onError);

        params.put("serialNumber", serialNumber);
        // upData and upTime are sent exactly as given, with no encoding or time formatting in this
        // class.
        params.put("upData", upData);
        params.put("upTime", upTime);
    }

    @Override
    public void execute() {

        Observable<ApiResponseObj<String>> request =
                RetrofitClient.create(ApiService.class)
                        .commitBluetoothUpData(params);

        // A null Observable from the service skips the call, so the observer gets no onNext,
        // onError or onComplete.
        if (request != null) {
            RetrofitClient.execute(request, observer, scope);
        }

    }
}
