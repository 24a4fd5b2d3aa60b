/*
 * Builds a paged message list request for ApiService.getLockPushMessages, with the result parsed
 * as MsgList.
 */
package app.api.home;

import com.ixrera.lock.model.entity.MsgList;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;

import java.util.HashMap;

/**
 * 获取当前用户对应的消息列表
 */

public class MessageListRequest extends RequestHolder<MsgList> {

    public HashMap<String, String> requestParams = new HashMap<>();

    /**
     * The parameter order differs from most requests here: operatorId comes second and sessionId
     * third. Swapping them at a call site would send each value under the other's key.
     */
    public MessageListRequest(String deviceId, String operatorId, String sessionId, String parent_type, String page,
                              io.reactivex.Observer<MsgList> observer, com.uber.autodispose.AutoDisposeConverter<MsgList> scope) {
        super(observer, scope);

        requestParams.put("deviceid", deviceId);
        requestParams.put("sessionId", sessionId);
        requestParams.put("operatorId", operatorId);
        // The same operator id is sent twice, under operatorId and under userid. page is a String
        // such as "1" and is passed unchanged.
        requestParams.put("userid", operatorId);
        requestParams.put("parent_type", parent_type);
        requestParams.put("page", page);

    }

    @Override
    public void execute() {
        RetrofitClient.execute(RetrofitClient.create(ApiService.class).getLockPushMessages(requestParams), observer, scope);
    }
}
