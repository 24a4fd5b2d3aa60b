/*
 * Sends an alias change for a person through editPersonAlias, with the operator person id taken
 * from a QRInfo object. Fields go into a TreeMap, so iterating the map yields them in sorted key
 * order.
 */
package app.api.home;

import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.QRInfo;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.Map;
import java.util.TreeMap;

public class BindPersonQrRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new TreeMap<>();

    public BindPersonQrRequest(String deviceId, String sessionId, String operatorId,
                               Person person, QRInfo qrInfo, String alias,
                               io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("operatorId", operatorId);
        // String concatenation turns the ids into text whatever their type. qrInfo and person must
        // not be null, or this constructor throws.
        fields.put("operatorPersonId", "" + qrInfo.getOperatorPersonId());
        fields.put("personId", "" + person.getPersonid());
        fields.put("alias", alias);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);

        RetrofitClient.execute(service.editPersonAlias(fields), observer, scope);
    }
}
