/*
 * Uploads a person's head image, with the device, session, operator and person ids, as multipart
 * parts to uploadPersonHead. The response type is ApiResponsePerson.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponsePerson;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPersonPhotoRequest extends RequestHolder<ApiResponsePerson> {

    public List<okhttp3.MultipartBody.Part> parts;

    public UploadPersonPhotoRequest(String deviceId, String sessionId, String operatorId, String personId, String path,
                                   io.reactivex.Observer<ApiResponsePerson> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponsePerson> scope) {
        super(observer, scope);
        okhttp3.MultipartBody.Part did = okhttp3.MultipartBody.Part.createFormData("deviceid", deviceId);
        okhttp3.MultipartBody.Part sid = okhttp3.MultipartBody.Part.createFormData("sessionId", sessionId);
        okhttp3.MultipartBody.Part oid = okhttp3.MultipartBody.Part.createFormData("operatorId", operatorId);
        okhttp3.MultipartBody.Part pid = okhttp3.MultipartBody.Part.createFormData("personId", personId);

        // path is required: a null path throws from new File. The file's name becomes the uploaded
        // filename, e.g. "/tmp/p.png" gives "p.png".
        File file = new File(path);
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The four text parts are added before the file part, the same ordering
        // UploadPersonCardRequest uses.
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
