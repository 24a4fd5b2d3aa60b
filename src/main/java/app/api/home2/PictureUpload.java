package app.api.home2;

import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.model.entity.ApiResponseObj;

import d.a.v;

import g.b0;
import g.w;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.net.ScopeTransformer;

/**
 * Uploads one picture as multipart form data; unlike the map-based requests, every field is a
 * separate part.
 */
public class PictureUpload extends RequestHolder<ApiResponseObj<Picture>> {

    /**
     * Parts are sent in insertion order: the four text fields, then the file.
     */
    public List<w.b_2> multipartParts = new ArrayList<>();

    public PictureUpload(String deviceId, String sessionId, String userid, String housId, String picturePath,
                         v<ApiResponseObj<Picture>> observer,
                         ScopeTransformer<ApiResponseObj<Picture>> scope) {
        super(observer, scope);

        /***
         * 添加文本信息
         */
        w.b_2 deviceidPart = w.b_2.a("deviceid", deviceId);
        w.b_2 sessionIdPart = w.b_2.a("sessionId", sessionId);
        w.b_2 useridPart = w.b_2.a("userid", userid);
        w.b_2 housIdPart = w.b_2.a("homeNetId", housId);

        /***
         * 添加图片文件
         */
        File file = new File(picturePath);

        // The file body is read from picturePath when the request is sent, so the file must still
        // exist at execute time, not only at construction.
        b0 fileBody = b0.create(g.v.b("multipart/form-data"), file);

        // The part's file name is taken from the path's last segment, not the full path.
        w.b_2 filePart = w.b_2.a("file", file.getName(), fileBody);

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
