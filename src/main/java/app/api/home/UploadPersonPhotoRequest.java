package app.api.home;

import com.ixrera.lock.model.entity.ApiResponsePerson;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a person's head photo to uploadPersonHead, together with the device, session, operator
 * and person identifiers.
 */
public class UploadPersonPhotoRequest extends RequestHolder<ApiResponsePerson> {

    /**
     * Stays null until the constructor runs, and always ends with four text entries followed by
     * the file.
     */
    public List<g.w.b_2> parts;

    public UploadPersonPhotoRequest(String deviceId, String sessionId, String operatorId, String personId, String path,
                                   d.a.v<ApiResponsePerson> observer, c.r.a.f_2<ApiResponsePerson> scope) {
        super(observer, scope);
        g.w.b_2 did = g.w.b_2.a("deviceid", deviceId);
        g.w.b_2 sid = g.w.b_2.a("sessionId", sessionId);
        g.w.b_2 oid = g.w.b_2.a("operatorId", operatorId);
        g.w.b_2 pid = g.w.b_2.a("personId", personId);

        // The path must be non-empty. Unlike EditPersonRequest, there is no branch for a missing
        // photo.
        File file = new File(path);
        g.b0 requestFile = g.b0.create(g.v.b("multipart/form-data"), file);
        g.w.b_2 body = g.w.b_2.a("file", file.getName(), requestFile);
        parts = new ArrayList<>();
        parts.add(did);
        parts.add(sid);
        parts.add(oid);
        parts.add(pid);
        parts.add(body);
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.uploadPersonHead(parts), observer, scope);
    }
}
