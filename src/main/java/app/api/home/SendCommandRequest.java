/*
 * Maps operator, person, command sequence and lock serial number into a field map, and execute
 * posts it to queryLockCommandInfo.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * DESC : 按命令序号查询锁命令信息
 */
public class SendCommandRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public SendCommandRequest(String deviceId, String sn, String operatorId, String operatorPersonId, String cmdseq, String serialNumber,
                              io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sn);
        // The argument names differ from the keys: operatorId is sent as "userid", and
        // operatorPersonId as "personId".
        fields.put("userid", operatorId);
        fields.put("personId", operatorPersonId);
        // cmdseq picks which command's details are queried, and it is sent under the camel-case
        // key "cmdSeq".
        fields.put("cmdSeq", cmdseq);
        fields.put("serialNumber", serialNumber);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.queryLockCommandInfo(fields), observer, scope);
    }
}
