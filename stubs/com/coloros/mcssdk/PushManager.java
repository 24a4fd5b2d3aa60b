// Stand-in for the OPPO push SDK (not served). The push service is a host, so registration is
// local: on a device with the OPPO push service app, the registration id is derived from the
// app's own input (app key, secret, package and ANDROID_ID) and handed to the callback on the
// main thread.
package com.coloros.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.coloros.mcssdk.callback.PushCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PushManager {

    /** Packages of the OPPO / HeyTap push service app. */
    private static final String[] SERVICE_PACKAGES = {"com.coloros.mcs", "com.heytap.mcs"};
    /** Response code of a registration without app key or secret. */
    static final int ERROR_INVALID_PARAMETERS = -2;

    private static final PushManager INSTANCE = new PushManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Whether the OPPO push service app is installed. */
    public static boolean isSupportPush(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : SERVICE_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // try the next one
            }
        }
        return false;
    }

    public void register(Context context, String appKey, String appSecret, final PushCallback callback) {
        final int code;
        final String id;
        // This stub reports code 0 with an id whenever key and secret are non-empty, even when
        // isSupportPush would be false, while the OPPO SDK takes its result from the push service
        // app, which can report failure codes.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            code = ERROR_INVALID_PARAMETERS;
            id = null;
        } else {
            code = 0;
            id = registrationId(context, appKey, appSecret);
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegister(code, id);
                }
            });
        }
    }

    private static String registrationId(Context context, String appKey, String appSecret) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = appKey + "|" + appSecret + "|" + context.getPackageName() + "|" + androidId;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("OPPO_CN_");
            for (int i = 0; i < 16; i++) {
                sb.append(Character.forDigit((hash[i] >> 4) & 0xF, 16)).append(Character.forDigit(hash[i] & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
