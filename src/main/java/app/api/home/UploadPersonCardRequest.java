/*
 * Uploads a person's card number and name together with an image file, as multipart parts, to
 * matchFaceAndId. The constructor creates seven text parts and one file part, then adds them in a
 * fixed order. execute sends that list.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPersonCardRequest extends RequestHolder<ApiResponse> {

    public List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();

    public UploadPersonCardRequest(String deviceId, String sessionId, String operatorId, String operatorPersonId, String personId,
                                   String personCardIdNo, String name, String path,
                                    io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        okhttp3.MultipartBody.Part did = okhttp3.MultipartBody.Part.createFormData("deviceid", deviceId);
        okhttp3.MultipartBody.Part sid = okhttp3.MultipartBody.Part.createFormData("sessionId", sessionId);
        okhttp3.MultipartBody.Part oid = okhttp3.MultipartBody.Part.createFormData("operatorId", operatorId);
        okhttp3.MultipartBody.Part opid = okhttp3.MultipartBody.Part.createFormData("operatorPersonId", operatorPersonId);
        okhttp3.MultipartBody.Part pid = okhttp3.MultipartBody.Part.createFormData("personId", personId);
        okhttp3.MultipartBody.Part pcin = okhttp3.MultipartBody.Part.createFormData("personCardIDNo", personCardIdNo);
        okhttp3.MultipartBody.Part name2 = okhttp3.MultipartBody.Part.createFormData("name", name);

        // Unlike EditPersonRequest, the file is not optional. path is used with no empty check,
        // and a null path makes new File throw NullPointerException.
        File file = new File(path);
        // okhttp reads the file only when the body is written, so a path to a missing file is not
        // detected by this constructor.
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Parts are sent in the order they are added: the text fields first and the file part
        // last.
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
