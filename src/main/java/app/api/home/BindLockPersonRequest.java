/*
 * Builds the form that binds a person to a lock in a home. The constructor collects the session
 * and lock identifiers, an optional phone and alias, and a serialized one-element binding list.
 * execute then posts the map through bindingLockToPerson.
 */
package app.api.home;

import android.text.TextUtils;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.lock.model.entity.ApiResponseObj;

import app.api.ApiService;
import app.net.RequestHolder;
import app.net.RetrofitClient;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindLockPersonRequest extends RequestHolder<ApiResponseObj<Object>> {

    public Map<String, String> fields = new HashMap<>();

    /**
     * 绑定用户给锁添加用户
     */
    public BindLockPersonRequest(String deviceId, String sn, String userId, String lockId, String homeId,
                                 String phone, String name, String isModifyHead,
                                 BindingLockPerson person,
                                 io.reactivex.Observer<ApiResponseObj<Object>> observer, com.uber.autodispose.AutoDisposeConverter<ApiResponseObj<Object>> scope) {
        super(observer, scope);
        fields.put("deviceid", deviceId);
        fields.put("sessionId", sn);
        fields.put("operatorId", userId);
        fields.put("serialNumber", lockId);
        fields.put("homeId", homeId);
        // 是否修改主要联系人
        fields.put("ismodifyhead", TextUtils.isEmpty(isModifyHead) ? "N" : isModifyHead);
        // Phone and alias keys are left out of the map when their value is null or empty, rather
        // than being sent blank.
        if (!TextUtils.isEmpty(phone)) fields.put("phone", phone);
        if (!TextUtils.isEmpty(name)) fields.put("alias", name);

        // bindingInfo is serialized as a list even though it holds just this one person.
        List<BindingLockPerson> bindingInfo = new ArrayList<>();

        // The person's start and expire values are rewritten in place through DateUtils.toDateString
        // before serialization. The caller's object is changed, and person must not be null.
        person.setStart(DateUtils.toDateString(person.getStart()));
        person.setExpire(DateUtils.toDateString(person.getExpire()));

        bindingInfo.add(person);

        fields.put("bindingInfo", ObjectSerialize.serialize(bindingInfo));
    }

    @Override
    public void execute() {
        ApiService service = RetrofitClient.create(ApiService.class);

        RetrofitClient.execute(service.bindingLockToPerson(fields), observer, scope);
    }
}
