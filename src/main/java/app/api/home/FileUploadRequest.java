/*
 * Builds a multipart upload of one local file plus four text fields in the constructor, then sends
 * the parts through ApiService.uploadHomePicture when execute runs. The path is turned into a File
 * up front, but OkHttp reads the file's bytes only when the request body is written after execute
 * starts.
 */
package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import com.uber.autodispose.AutoDisposeConverter;

import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件
 */

public class FileUploadRequest extends RequestHolder<ApiResponse> {

    /**
     * Parts go out in the order of the add calls below, four text fields and then the file; the
     * list is public, so parts appended before execute are sent too.
     */
    public List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();

    public FileUploadRequest(String deviceid,
                             String sessionId,
                             String userid,
                             String homeinformationid,
                             String fileUrl,
                             Observer<ApiResponse> observer,
                             AutoDisposeConverter<ApiResponse> onError) {

        super(observer, onError);


        okhttp3.MultipartBody.Part deviceid_part = okhttp3.MultipartBody.Part.createFormData("deviceid", deviceid);
        okhttp3.MultipartBody.Part sessionId_part = okhttp3.MultipartBody.Part.createFormData("sessionId", sessionId);
        okhttp3.MultipartBody.Part userid_part = okhttp3.MultipartBody.Part.createFormData("userid", userid);
        okhttp3.MultipartBody.Part homeinformationid_part = okhttp3.MultipartBody.Part.createFormData("homeinformationid", homeinformationid);

        // The path is not checked here: a missing file still gives a File object, and the failure
        // shows up only when the body is written.
        File file = new File(fileUrl);
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"),
                file);
        // The part's filename is the last path segment, so "/sdcard/a/pic.jpg" is sent as
        // "pic.jpg".
        okhttp3.MultipartBody.Part file_part = okhttp3.MultipartBody.Part.createFormData(
                "file", file.getName(), requestFile);

        parts.add(deviceid_part);
        parts.add(sessionId_part);
        parts.add(userid_part);
        parts.add(homeinformationid_part);
        parts.add(file_part);

    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).uploadHomePicture(parts), observer, scope);
    }
}
