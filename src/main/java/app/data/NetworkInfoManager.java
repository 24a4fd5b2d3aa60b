/*
 * Singleton over the "networkDB" PreferenceCache storing a single SmartLockNetworkInfo as JSON
 * text. init must run before getInstance, which otherwise throws a RuntimeException.
 */
package app.data;

import android.content.Context;

import app.util.JsonUtils;
import app.util.PreferenceCache;

import com.ralbedex.entity.SmartLockNetworkInfo;

public class NetworkInfoManager {
    
    public static NetworkInfoManager instance;
    
    public PreferenceCache store;

    public NetworkInfoManager(Context context, String en) {
        this.store = PreferenceCache.getInstance(context, en);
    }

    public static void init(Context context) {
        if (instance == null) {
            // First call wins; later contexts are ignored.
            instance = new NetworkInfoManager(context, "networkDB");
        }
    }

    public static NetworkInfoManager getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new RuntimeException("NetworkInfoManager not init");
    }

    public void setSmartLockNetworkInfo(SmartLockNetworkInfo info) {
        // Null is ignored, so the stored value cannot be cleared through this setter.
        if (info == null) {
            return;
        }
        
        String json = JsonUtils.toJson(info);
        store.putString("smartLockNetworkInfo", json);
    }

    /**
     * 获取网络信息
     */
    public SmartLockNetworkInfo getSmartLockNetworkInfo() {
        String json = store.getString("smartLockNetworkInfo");
        // The stored text goes to the parser without an empty check, so the result for a missing
        // key depends on JsonUtils.
        return JsonUtils.fromJson(json, SmartLockNetworkInfo.class);
    }
}
