package app.api.home;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import c.r.a.f_2;

import com.ixrera.lock.model.entity.ApiResponse;

import d.a.v;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件
 */

public class FileUploadRequest extends RequestHolder<ApiResponse> {

    /**
     * Multipart parts in the order they are sent: four text fields, then the file.
     */
    public List<g.w.b_2> parts = new ArrayList<>();

    public FileUploadRequest(String deviceid,
                             String sessionId,
                             String userid,
                             String homeinformationid,
                             String fileUrl,
                             v<ApiResponse> observer,
                             f_2<ApiResponse> onError) {

        super(observer, onError);


        g.w.b_2 deviceid_part = g.w.b_2.a("deviceid", deviceid);
        g.w.b_2 sessionId_part = g.w.b_2.a("sessionId", sessionId);
        g.w.b_2 userid_part = g.w.b_2.a("userid", userid);
        g.w.b_2 homeinformationid_part = g.w.b_2.a("homeinformationid", homeinformationid);

        // The file is read from this path only when the body is written, so it has to still exist
        // when execute runs.
        File file = new File(fileUrl);
        g.b0 requestFile = g.b0.create(g.v.b("multipart/form-data"),
                file);
        // The server sees the local file name as the uploaded name, taken from the last segment of
        // the path.
        g.w.b_2 file_part = g.w.b_2.a(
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
