/*
 * Sends a list of home pictures for one home information record to ApiService.setHomePictureOrder.
 * The constructor only fills the inherited params map, and nothing is sent until execute() is
 * called.
 */
package app.api.home;

import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.JsonUtils;

import java.util.List;

public class HomeInfoPictureRequest extends RequestHolder<ApiResponse> {

    public HomeInfoPictureRequest(String deviceid,
                                  String sessionId,
                                  String userid,
                                  List<Picture> pictureList,
                                  String homeinformationid,
                                  io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);

        params.put("deviceid", deviceid);
        params.put("sessionId", sessionId);
        params.put("userid", userid);
        // The whole list travels as a single JSON string under the key param, not as separate
        // fields.
        params.put("param", JsonUtils.toJson(pictureList));
        params.put("homeinformationid", homeinformationid);
    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).setHomePictureOrder(params), observer, scope);
    }
}
