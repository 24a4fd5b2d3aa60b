/*
 * Sends a home record to editHome as one serialized "editHome" field next to the session fields.
 * One constructor serializes a caller's Home as is. The other builds a new Home for the operator
 * with the given alias. Both fill the same map that execute sends.
 */
package app.api.home;

import com.ralbedex.sharedata.Home;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;

public class EditHomeRequest extends RequestHolder<ApiResponse> {

    public HashMap<String, String> fields;

    public EditHomeRequest(String deviceId, String sessionId, String operatorId, Home editHome,
                           io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields = new HashMap<>();
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("operatorId", operatorId);
        fields.put("editHome", ObjectSerialize.serialize(editHome));
    }

    public EditHomeRequest(String deviceId, String sessionId, String operatorId, String defaultAlias,
                           io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        Home home = new Home();
        // Id, province, building unit and community are set to -1 and the address to empty, so the
        // serialized home carries explicit values for them.
        home.setId(-1L);
        // Long.parseLong needs operatorId to be a decimal number such as "42". A null or
        // non-numeric value throws NumberFormatException before any field is added.
        home.setUserId(Long.parseLong(operatorId));
        home.setAlias(defaultAlias);
        home.setProvinceId(-1);
        home.setBuildingUnitId(-1L);
        home.setCommunityId(-1L);
        home.setAddress("");

        fields = new HashMap<>();
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("operatorId", operatorId);
        fields.put("editHome", ObjectSerialize.serialize(home));

    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.editHome(fields), observer, scope);
    }
}
