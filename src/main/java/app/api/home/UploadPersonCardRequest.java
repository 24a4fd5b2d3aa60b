package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends identity fields and one file to matchFaceAndId. Every value travels as a separate entry in
 * parts.
 */
public class UploadPersonCardRequest extends RequestHolder<ApiResponse> {

    /**
     * Filled once by the constructor in a fixed order: the seven text fields first, then the file.
     */
    public List<g.w.b_2> parts = new ArrayList<>();

    public UploadPersonCardRequest(String deviceId, String sessionId, String operatorId, String operatorPersonId, String personId,
                                   String personCardIdNo, String name, String path,
                                    d.a.v<ApiResponse> observer, c.r.a.f_2<ApiResponse> scope) {
        super(observer, scope);

        // The key is lowercase "deviceid", as in every request here. Keep the spelling the server
        // expects.
        g.w.b_2 did = g.w.b_2.a("deviceid", deviceId);
        g.w.b_2 sid = g.w.b_2.a("sessionId", sessionId);
        g.w.b_2 oid = g.w.b_2.a("operatorId", operatorId);
        g.w.b_2 opid = g.w.b_2.a("operatorPersonId", operatorPersonId);
        g.w.b_2 pid = g.w.b_2.a("personId", personId);
        // The key's "ID" is uppercase, unlike the Java parameter name personCardIdNo.
        g.w.b_2 pcin = g.w.b_2.a("personCardIDNo", personCardIdNo);
        g.w.b_2 name2 = g.w.b_2.a("name", name);

        // The path is not checked here. The file is only read when the request body is written.
        File file = new File(path);
        g.b0 requestFile = g.b0.create(g.v.b("multipart/form-data"), file);
        // The upload is sent under the name "file" and keeps the file's own name on disk.
        g.w.b_2 body = g.w.b_2.a("file", file.getName(), requestFile);

        parts.add(did);
        parts.add(sid);
        parts.add(oid);
        parts.add(opid);
        parts.add(pid);
        parts.add(pcin);
        parts.add(name2);
        parts.add(body);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.matchFaceAndId(parts), observer, scope);
    }
}
