/*
 * Uploads one picture for a home as a multipart form. Unlike the other requests here it does not
 * use params. The constructor builds five form parts, four text fields and one file, and stores
 * them in multipartParts. execute() sends that list to uploadHomeNetPicture. The response carries
 * the resulting Picture.
 */
package app.api.home2;

import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observer;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;

public class PictureUpload extends RequestHolder<ApiResponseObj<Picture>> {

    /**
     * The list is public and mutable, and execute() sends whatever it holds when called. Parts
     * added or removed after construction change the upload, and calling execute() again sends the
     * same parts again.
     */
    public List<MultipartBody.Part> multipartParts = new ArrayList<>();

    public PictureUpload(String deviceId, String sessionId, String userid, String housId, String picturePath,
                         Observer<ApiResponseObj<Picture>> observer,
                         AutoDisposeConverter<ApiResponseObj<Picture>> scope) {
        super(observer, scope);

        /***
         * 添加文本信息
         */
        MultipartBody.Part deviceidPart = MultipartBody.Part.createFormData("deviceid", deviceId);
        MultipartBody.Part sessionIdPart = MultipartBody.Part.createFormData("sessionId", sessionId);
        MultipartBody.Part useridPart = MultipartBody.Part.createFormData("userid", userid);
        // The housId argument is sent as the form field homeNetId.
        MultipartBody.Part housIdPart = MultipartBody.Part.createFormData("homeNetId", housId);

        /***
         * 添加图片文件
         */
        File file = new File(picturePath);

        // new File only builds a path from picturePath. Nothing here checks that the file exists
        // or opens it. The body is labelled multipart/form-data, not with an image media type.
        RequestBody fileBody = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);

        // The file is sent under the field name file. Its file name is the last segment of the
        // path, so /sdcard/pics/a.jpg is sent as a.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        // The text fields are added before the file, so the form sends them first and the file
        // part last.
        multipartParts.add(deviceidPart);
        multipartParts.add(sessionIdPart);
        multipartParts.add(useridPart);
        multipartParts.add(housIdPart);
        multipartParts.add(filePart);


    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).uploadHomeNetPicture(multipartParts), observer, scope);
    }


}
