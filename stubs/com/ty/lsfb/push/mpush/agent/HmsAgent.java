// Stand-in for the Huawei HMS Agent kit (HMSAgent source that vendors copy into the app; missing
// here). HMS push is a host, so the token is made locally from the app's own input (its manifest
// meta-data com.huawei.hms.client.appid, else its package, and ANDROID_ID) and delivered, as HMS
// does, to the app's HuaweiPushRevicer callbacks as an "action.updateToken" intent.
package com.ty.lsfb.push.mpush.agent;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.ty.lsfb.push.mpush.agent.push.handler.GetTokenHandler;
import com.ty.lsfb.push.mpush.notification.HuaweiPushRevicer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HmsAgent {

    /** Result code of a request made before init(). */
    public static final int RESULT_NO_INIT = -1000;

    private static Application sApp;
    private static boolean sReceiveNotifyMsg = true;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HmsAgent() {
    }

    public static boolean init(Application app) {
        if (app == null) {
            return false;
        }
        sApp = app;
        return true;
    }

    /** Requests the push token; it arrives through HuaweiPushRevicer. */
    public static void getToken() {
        Push.getToken(null);
    }

    /** Whether notification messages are shown. */
    public static void setReceiveNotifyMsg(boolean enable) {
        sReceiveNotifyMsg = enable;
    }


    public static final class Push {
        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            final Application app = sApp;
            if (app == null) {
                if (handler != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onResult(RESULT_NO_INIT);
                        }
                    });
                }
                return;
            }
            final String token = token(app);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onResult(0);
                    }
                    HuaweiPushRevicer.onToken(token);
                }
            });
        }
    }

    private static String token(Context context) {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("com.huawei.hms.client.appid") != null) {
                appId = info.metaData.get("com.huawei.hms.client.appid").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the package stands in for the app id
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = (appId != null ? appId : context.getPackageName()) + "|" + androidId;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
