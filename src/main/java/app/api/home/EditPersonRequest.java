/*
 * Posts a person edit as multipart parts through editPerson. The parts are the device id, the
 * session id and the serialized EditPersonData, plus an image file when a path is given.
 */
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

public class EditPersonRequest extends RequestHolder<ApiResponse> {

    public List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();

    public EditPersonRequest(String deviceId, String sessionId, String path, EditPersonData data,
                             io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        okhttp3.MultipartBody.Part did = okhttp3.MultipartBody.Part.createFormData("deviceid", deviceId);
        parts.add(did);
        okhttp3.MultipartBody.Part sid = okhttp3.MultipartBody.Part.createFormData("sessionId", sessionId);
        parts.add(sid);
        okhttp3.MultipartBody.Part pid = okhttp3.MultipartBody.Part.createFormData("editPerson", ObjectSerialize.serialize(data));
        parts.add(pid);

        // With a null or empty path no file part is added, so the edit goes out without an image.
        if (!TextUtils.isEmpty(path)) {
            LogUtils.log("headUrl=" + path);
            File file = new File(path);
            // okhttp reads the file contents only when the body is written, not in this
            // constructor, so a path to a missing file is not detected here.
            okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
            // The part is named "file", and the uploaded filename is the last path segment, e.g.
            // "/sdcard/head.jpg" gives "head.jpg".
            okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }

    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.editPerson(parts), observer, scope);
    }
}
