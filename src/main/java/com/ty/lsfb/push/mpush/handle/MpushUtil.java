/*
 * Builds an MPush client configuration from the caller's device, account and server details and
 * starts the push connection, or restarts it if one was already started. The shared
 * Mpush.showStart object holds the connection state: hasStarted decides between a first start and
 * a restart. On both paths the config is set before startPush is called. APPLICATION_ID keeps the
 * applicationId from the last call for other code to read, and LOG_FLAG gates every debug log
 * line.
 */
package com.ty.lsfb.push.mpush.handle;

import android.content.Context;
import android.util.Log;

import com.mpush.client.ClientConfig;
import com.ty.lsfb.push.mpush.android.Mpush;

public class MpushUtil {

    /**
     * Empty until initPush runs; after that it holds the applicationId from the most recent call.
     */
    public static String APPLICATION_ID = "";
    public static boolean LOG_FLAG = true;

    public static void initPush(Context context, String deviceId, String applicationId, String account, String publicKey, String url, String appId, String versionName, String system, String brand) {
        if (LOG_FLAG) {
            Log.e("test", "token==" + deviceId + "\n--项目包名==" + applicationId + "\n--登录帐号==" + account + "\n--url地址==" + url + "\n--=推送appid==" + appId + "\n--版本号=" + versionName + "\n--来源==" + system + "\n--品牌==" + brand + "\nmpush公钥==" + publicKey);
        }
        // Device id and user id are the same value, the push appId and deviceId joined by an
        // underscore, so appId "a1" with deviceId "x9" gives "a1_x9". The OS name joins system,
        // the upper-cased brand and account with spaces, so brand must not be null.
        ClientConfig clientConfig = ClientConfig.build()
                .setOsName(system + " " + brand.toUpperCase() + " " + account)
                .setPublicKey(publicKey)
                .setAllotServer(url)
                .setDeviceId(appId + "_" + deviceId)
                .setClientVersion(versionName)
                .setEnableHttpProxy(true)
                .setUserId(appId + "_" + deviceId);
        APPLICATION_ID = applicationId;
        if (LOG_FLAG) {
            Log.e("test", "applicationId==" + APPLICATION_ID + "---DeviceId==" + deviceId);
        }

        // A first start only sets the config and calls startPush, and each use goes through
        // checkInit(context).
        if (!Mpush.showStart.hasStarted()) {
            Mpush.showStart.checkInit(context).setClientConfig(clientConfig);
            Mpush.showStart.checkInit(context).startPush();
            if (LOG_FLAG) {
                Log.e("test", "启动push==" + url);
            }
        } else {
            // On a restart, a running connection is stopped before the new config is set and
            // startPush is called again. A client that has started but is not running goes
            // straight to the new config.
            if (Mpush.showStart.hasRunning()) {
                Mpush.showStart.stopPush();
            }
            Mpush.showStart.checkInit(context).setClientConfig(clientConfig);
            Mpush.showStart.checkInit(context).startPush();
            if (LOG_FLAG) {
                Log.e("test", "重启push==" + url);
            }
        }
    }
}
