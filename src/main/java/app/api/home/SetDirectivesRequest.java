/*
 * Builds the form for addOrUpdateMessagePushConfig: session, home and lock ids, plus JSON lists of
 * directives and directive types. The list constructor does all the work. The single-item
 * constructor wraps each item through the static helpers and delegates to it, so both paths follow
 * the same swap and omission rules.
 */
package app.api.home;

import com.ralbedex.entity.UserDirectives;
import com.ralbedex.entity.UserDirectivesType;
import com.ixrera.lock.model.entity.ApiResponse;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DESC : 提交用户指令及指令类型配置
 * 提交前会交换每一项的 starttime 与 endtime
 */
public class SetDirectivesRequest extends RequestHolder<ApiResponse> {

    public Map<String, String> fields = new HashMap<>();

    public SetDirectivesRequest(String deviceId, String sessionId, String operatorId, String homeId, String lockId,
                                List<UserDirectives> directives,
                                List<UserDirectivesType> directivesTypes,
                                io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sessionId);
        fields.put("operatorId", operatorId);
        fields.put("lockId", lockId);
        fields.put("homeId", homeId);

        // A null list leaves the "directives" key out of the form entirely; an empty list is still
        // serialized and sent.
        if (directives != null) {
            String start;
            // The swap edits the caller's objects in place. Start "08:00" with end "18:00" leaves
            // start "18:00" and end "08:00". Building a second request from the same list swaps
            // them back.
            for (UserDirectives direct : directives) {
                start = direct.getStarttime();
                direct.setStarttime(direct.getEndtime());
                direct.setEndtime(start);
            }
            fields.put("directives", JsonUtils.toJson(directives));
        }

        // Directive types follow the same rule: null omits "directivestypes", and any list is
        // swapped in place and serialized under that lowercase key.
        if (directivesTypes != null) {
            String start;
            for (UserDirectivesType direct : directivesTypes) {
                start = direct.getStarttime();
                direct.setStarttime(direct.getEndtime());
                direct.setEndtime(start);
            }
            fields.put("directivestypes", JsonUtils.toJson(directivesTypes));
        }
    }

    public SetDirectivesRequest(String deviceId, String sessionId, String operatorId, String homeId, String lockId,
                                UserDirectives directive, UserDirectivesType directiveType,
                                io.reactivex.Observer<ApiResponse> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponse> scope) {
        // Each single item is wrapped before delegating. A null item becomes a null list, so its
        // key is omitted.
        this(deviceId, sessionId, operatorId, homeId, lockId, wrapDirective(directive), wrapDirectiveType(directiveType), observer, scope);
    }

    /**
     * Returns a new one-element list, or null for null input, so the main constructor skips the
     * key rather than sending a list.
     */
    public static List<UserDirectives> wrapDirective(UserDirectives directive) {
        if (directive == null) {
            return null;
        }
        List<UserDirectives> directives = new ArrayList<>();
        directives.add(directive);
        return directives;
    }

    public static List<UserDirectivesType> wrapDirectiveType(UserDirectivesType directiveType) {
        if (directiveType == null) {
            return null;
        }
        List<UserDirectivesType> directiveTypes = new ArrayList<>();
        directiveTypes.add(directiveType);
        return directiveTypes;
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);
        RetrofitClient.execute(service.addOrUpdateMessagePushConfig(fields), observer, scope);
    }
}
