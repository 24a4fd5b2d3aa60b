package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonUploadRequest extends RequestHolder<ApiResponse> {

    /**
     * Builds a multipart body from the parts added in the constructor.
     */
    public List<g.w.b_2> requestParams = new ArrayList<>();

    public PersonUploadRequest(String deviceid, String sessionId, String userid,
                               String personid,
                               String name,
                               String personcardid,
                               String filePath,
                               d.a.v<ApiResponse> observer, c.r.a.f_2<ApiResponse> scope) {
        super(observer, scope);

        g.w.b_2 requestDeviceid = g.w.b_2.a("deviceid", deviceid);
        g.w.b_2 requestSessionId = g.w.b_2.a("sessionId", sessionId);
        g.w.b_2 requestOperatorId = g.w.b_2.a("operatorId", userid);
        g.w.b_2 requestPersonid = g.w.b_2.a("personId", personid);
        g.w.b_2 requestName = g.w.b_2.a("name", name);
        // The personcardid argument is sent as the part personCardIDNo.
        g.w.b_2 requestPersonCardidIDNo = g.w.b_2.a("personCardIDNo", personcardid);

        // The file is not checked here, so a missing path fails only when the request body is
        // written.
        final File file = new File(filePath);
        g.b0 requestFile = g.b0.create(g.v.b("multipart/form-data"), file);
        // The server receives the file under the field file, named after the local file.
        g.w.b_2 requestImg = g.w.b_2.a("file", file.getName(), requestFile);

        requestParams.add(requestDeviceid);
        requestParams.add(requestSessionId);
        requestParams.add(requestOperatorId);
        requestParams.add(requestPersonid);
        requestParams.add(requestName);
        requestParams.add(requestPersonCardidIDNo);
        requestParams.add(requestImg);
    }

    @Override
    public void execute() {
        // The upload goes through switchUserPrimaryPerson, not a dedicated upload call.
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).switchUserPrimaryPerson(requestParams), observer, scope);
    }
}
