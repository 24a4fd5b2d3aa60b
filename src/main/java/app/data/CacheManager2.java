/*
 * Singleton over the "cache_data" PreferenceCache that stores login data and smart lock binding
 * info as JSON, and the registration device token as plain text. init must run before getInstance,
 * which otherwise throws a RuntimeException. The object getters return null when nothing is
 * stored. GlobalParams.saveLoginData writes here and GlobalParams.logout calls clear.
 */
package app.data;

import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtils;
import app.util.PreferenceCache;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.LoginData;

public class CacheManager2 {

    public static CacheManager2 instance;

    public PreferenceCache store;

    public CacheManager2(Context context, String en) {
        this.store = PreferenceCache.getInstance(context, en);
    }

    public static void init(Context context) {
        if (instance == null) {
            // Only the first call creates the instance; later calls with another context are
            // ignored.
            instance = new CacheManager2(context, "cache_data");
        }
    }

    public static CacheManager2 getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new RuntimeException("CacheManager not init");
    }

    public String getRegDeviceToken() {
        return store.getString("regDeviceToken");
    }

    //region 获取绑定信息
    public SmartLockBindingInfo getSmartLockBindingInfo() {
        String json = store.getString("smartLockBindingInfo");
        // An absent or empty value returns null instead of being handed to the JSON parser.
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, SmartLockBindingInfo.class);
        }
        return null;
    }

    /**
     * 清除所有缓存数据
     */
    public void clear() {
        store.clear();
    }

    public LoginData getLoginData() {
        String json = store.getString("loginData");
        // Same rule as the binding info: empty text yields null, not an empty object.
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, LoginData.class);
        }
        return null;
    }

    public void setLoginData(LoginData data) {
        String json = JsonUtils.toJson(data);
        store.putString("loginData", json);
    }

    public void setSmartLockBindingInfo(SmartLockBindingInfo bindingInfo) {
        String json = JsonUtils.toJson(bindingInfo);
        store.putString("smartLockBindingInfo", json);
    }

    public void setRegDeviceToken(String regDeviceToken) {
        store.putString("regDeviceToken", regDeviceToken);
    }

    //endregion
}
