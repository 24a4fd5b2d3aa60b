/*
 * Sends the order of a home's pictures to the server. The constructor serialises the whole Picture
 * list to one JSON string under the key param and adds the session keys and the home id. execute()
 * then posts that map to setHomeNetPictureOrder.
 */
package app.api.home2;

import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observer;

import java.util.List;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import com.uber.autodispose.AutoDisposeConverter;
import app.util.JsonUtils;

/**
 * 上传图片排序表
 */
public class HomePictureUpload extends RequestHolder<ApiResponse> {

    public HomePictureUpload(String deviceId, String sessionId, String userid, List<Picture> pictureList,
                             String housId, Observer<ApiResponse> observer,
                             AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        params.put("deviceid", deviceId);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // The list is serialised as it stands, so the order of its elements is the order the
        // server receives.
        params.put("param", JsonUtils.toJson(pictureList));
        // The housId argument is sent under the key homeNetId.
        params.put("homeNetId", housId);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).setHomeNetPictureOrder(params), observer, scope);
    }


}
