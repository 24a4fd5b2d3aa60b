package app.api.home;

import android.text.TextUtils;

import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a person. The serialized EditPersonData is always sent, and a new head image is optional.
 */
public class EditPersonRequest extends RequestHolder<ApiResponse> {

    public List<g.w.b_2> parts = new ArrayList<>();

    public EditPersonRequest(String deviceId, String sessionId, String path, EditPersonData data,
                             d.a.v<ApiResponse> observer, c.r.a.f_2<ApiResponse> scope) {
        super(observer, scope);
        g.w.b_2 did = g.w.b_2.a("deviceid", deviceId);
        parts.add(did);
        g.w.b_2 sid = g.w.b_2.a("sessionId", sessionId);
        parts.add(sid);
        // The key is "editPerson" even though the local variable is named pid. The value is the
        // serialized data object, not an id.
        g.w.b_2 pid = g.w.b_2.a("editPerson", ObjectSerialize.serialize(data));
        parts.add(pid);

        // An empty or null path sends no "file" entry. The edit then goes through without changing
        // the image.
        if (!TextUtils.isEmpty(path)) {
            // Only the local path is logged, never the file contents.
            LogUtils.log("headUrl=" + path);
            File file = new File(path);
            g.b0 requestFile = g.b0.create(g.v.b("multipart/form-data"), file);
            g.w.b_2 body = g.w.b_2.a("file", file.getName(), requestFile);
            parts.add(body);
        }

    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.editPerson(parts), observer, scope);
    }
}
