/*
 * Uploads a person record with a photo as a multipart form through
 * ApiService.switchUserPrimaryPerson. The constructor turns each text argument into a form-data
 * part, wraps the file at filePath as a file part, and collects all seven parts in the public
 * requestParams list. execute() sends that list.
 */
package app.api.home;

import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonUploadRequest extends RequestHolder<ApiResponse> {

    public List<okhttp3.MultipartBody.Part> requestParams = new ArrayList<>();

    public PersonUploadRequest(String deviceid, String sessionId, String userid,
                               String personid,
                               String name,
                               String personcardid,
                               String filePath,
                               io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        okhttp3.MultipartBody.Part requestDeviceid = okhttp3.MultipartBody.Part.createFormData("deviceid", deviceid);
        okhttp3.MultipartBody.Part requestSessionId = okhttp3.MultipartBody.Part.createFormData("sessionId", sessionId);
        // userid is sent under the form name operatorId, and personcardid under personCardIDNo.
        // Unlike PersonCardRequest, the card number part is added even when it is empty.
        okhttp3.MultipartBody.Part requestOperatorId = okhttp3.MultipartBody.Part.createFormData("operatorId", userid);
        okhttp3.MultipartBody.Part requestPersonid = okhttp3.MultipartBody.Part.createFormData("personId", personid);
        okhttp3.MultipartBody.Part requestName = okhttp3.MultipartBody.Part.createFormData("name", name);
        okhttp3.MultipartBody.Part requestPersonCardidIDNo = okhttp3.MultipartBody.Part.createFormData("personCardIDNo", personcardid);

        // new File only builds a path and does no existence or readability check. OkHttp reads the
        // file's contents when the body is written, so a bad path shows up only during the call.
        final File file = new File(filePath);
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        // The file part's filename is the last path segment, so /storage/pics/face.jpg is sent as
        // face.jpg under the form name file.
        okhttp3.MultipartBody.Part requestImg = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The list keeps the parts in the order they are added here: the six text fields first,
        // then the file part last.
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
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).switchUserPrimaryPerson(requestParams), observer, scope);
    }
}
