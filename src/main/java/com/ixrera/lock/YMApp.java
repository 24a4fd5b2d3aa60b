/*
 * Starts up logging, the network client and the global stores, then derives a device id and a
 * system version once and keeps them in GlobalParams. initPush picks a push service by phone ROM.
 * Each vendor path obtains a token asynchronously, stores it as the device token and calls
 * initMpush. initMpush starts the MPush client with settings from the stored message data. It
 * broadcasts a token registration request when the token differs from the one cached as
 * registered. onCreate does not call initPush itself.
 */
package com.ixrera.lock;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import app.net.RetrofitClient;
import app.util.LogUtils;
import app.data.CacheManager2;
import app.data.GlobalParams;
import app.data.NetworkInfoManager;
import app.common.lock.push.vendor.oppo.OppoPushCallback;
import app.util2.DateUtils;
import app.common.lock.util.RomUtils;
import app.util2.StringUtils;

import com.coloros.mcssdk.PushManager;
import com.ralbedex.entity.AppMessageData;
import com.ty.lsfb.push.mpush.agent.HmsAgent;
import com.ty.lsfb.push.mpush.handle.MpushUtil;
import com.ty.lsfb.push.mpush.notification.HuaweiPushRevicer;
import com.ty.lsfb.push.mpush.notification.XiaomMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.ixrera.xiaoyu.base.BaseApplication;

/**
 * Application
 */
public class YMApp extends BaseApplication {
    public static YMApp instance;
    public static XiaomMessageReceiver.XiaomiCallback xiaomiCallback;
    public static HuaweiPushRevicer.IPushCallback huaweiCallback;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, before onCreate touches classes in
        // secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first because initDeviceToken and initSystemVersion read system services
        // and permissions through it.
        instance = this;
        LogUtils.setEnabled(false);

        setLogEnabled(false);
        RetrofitClient.init(System.getProperty("ym.api.base", "https://api.service.example/"));
        GlobalParams.init(this);
        CacheManager2.init(this);
        // Clearing the cached registered token means the first initMpush call after each launch
        // finds no match and sends the registration broadcast, unless something sets the token in
        // between.
        CacheManager2.getInstance().setRegDeviceToken("");
        NetworkInfoManager.init(this);
        // Both run after GlobalParams.init, since they read and write GlobalParams.
        initDeviceToken();
        initSystemVersion();
    }

    public static void setLogEnabled(boolean enabled) {
        com.orhanobut.logger.Settings okgo = Logger.init("LogHttpInfo");
        okgo.hideThreadInfo();
        // With enabled false the level is NONE, so this Logger tag prints nothing, and onCreate
        // passes false.
        okgo.logLevel(enabled ? LogLevel.FULL : LogLevel.NONE);
        okgo.methodOffset(2);
    }

    public static YMApp getInstance() {
        return instance;
    }

    /**
     * Returns the same field as getInstance, but under the class lock.
     */
    public static synchronized YMApp getInstanceSynchronized() {
        return instance;
    }

    public static void initDeviceToken() {
        String deviceId = GlobalParams.getInstance().getDeviceId();
        // A stored id is reused, so an id is generated only when none is stored yet.
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
            String str;
            // Reads the telephony device id only when READ_PHONE_STATE is granted, and otherwise
            // the Settings ANDROID_ID. Either way, a four-character suffix from
            // StringUtils.randomAlphanumeric is appended.
            if (ContextCompat.checkSelfPermission(instance, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                str = tm.getDeviceId();
            } else {
                str = Settings.Secure.getString(
                        instance.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            String code = StringUtils.randomAlphanumeric(4);
            GlobalParams.getInstance().setDeviceId(str + code);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception falls back to DateUtils.formatNow with the 17-character
            // yyyyMMddHHmmssSSS pattern, plus a four-character suffix.
            String date = DateUtils.formatNow("yyyyMMddHHmmssSSS");
            String code = StringUtils.randomAlphanumeric(4);
            GlobalParams.getInstance().setDeviceId(date + code);
        }
    }

    public static void initSystemVersion() {
        String deviceVersion = GlobalParams.getInstance().getDeviceVersion();
        if (!TextUtils.isEmpty(deviceVersion)) {
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
            String str;
            // With READ_PHONE_STATE the telephony software version is stored, otherwise
            // Build.VERSION.RELEASE, which is also the fallback on any exception.
            if (ContextCompat.checkSelfPermission(instance, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                str = tm.getDeviceSoftwareVersion();
            } else {
                str = Build.VERSION.RELEASE;
            }
            GlobalParams.getInstance().setDeviceVersion(str);
        } catch (Exception e) {
            e.printStackTrace();
            String version = Build.VERSION.RELEASE;
            GlobalParams.getInstance().setDeviceVersion(version);
        }
    }

    public static void initPush() {
        // Checks Huawei first, then Xiaomi, Oppo and Vivo. Any other ROM skips vendor push and
        // calls initMpush directly, which then uses the session id if no device token is stored.
        if (RomUtils.isHuawei()) {
            LogUtils.log("初始华为推送");
            registerHuaweiPush((Application) instance);
        } else {
            if (RomUtils.isXiaomi()) {
                LogUtils.log("初始小米推送");
                registerXiaomiPush(instance);
            } else if (RomUtils.isOppo()) {
                LogUtils.log("初始Oppo推送");
                registerOppoPush(instance);
            } else if (RomUtils.isVivo()) {
                LogUtils.log("初始Vivo推送");
                registerVivoPush(instance);
            } else {
                initMpush(instance);
            }

        }
    }

    public static void registerOppoPush(Application app) {
        // Returns silently when Oppo push is unsupported or when the message data holding the app
        // key and secret has not been stored.
        if (!PushManager.isSupportPush(app)) {
            return;
        }
        AppMessageData msgData = GlobalParams.getInstance().getMsgData();
        if (msgData == null) {
            LogUtils.log("msgData is Null");
            return;
        }
        String appKey = msgData.getMessage_o_app_key();
        String appSecret = msgData.getMessage_o_app_secret();
        PushManager.getInstance().register(app, appKey, appSecret, new OppoPushCallback() {
            @Override
            public void onRegister(int i, String s) {
                // Result code 0 is treated as success, while other codes leave the device token
                // unchanged and MPush unstarted.
                if (i == 0) {
                    LogUtils.log("oppo push id--->" + s);
                    GlobalParams.getInstance().setDeviceToken(s);
                    initMpush(YMApp.getInstance());
                }
            }
        });
    }

    public static void registerHuaweiPush(Application app) {
        HmsAgent.init(app);
        // The callback is created and registered only once per process, so repeated calls do not
        // stack receivers. HmsAgent.getToken then requests the token, which arrives through this
        // callback as the action.updateToken extra.
        if (huaweiCallback == null) {
            huaweiCallback = new HuaweiPushRevicer.IPushCallback() {
                @Override
                public void onReceive(Intent intent) {
                    String action = intent.getAction();
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        if ("action.updateToken".equals(action)) {
                            String huaweiToken = bundle.getString("action.updateToken");
                            LogUtils.log("华为 push id --->" + huaweiToken);
                            GlobalParams.getInstance().setDeviceToken(huaweiToken);
                            initMpush(YMApp.getInstance());
                        }
                    }
                }
            };
            HuaweiPushRevicer.registerPushCallback(huaweiCallback);
            LogUtils.log("注册华为回调");
        }
        HmsAgent.getToken();
        HmsAgent.setReceiveNotifyMsg(true);
    }

    public static void initMpush(Context context) {
        // 获取设备唯一标识
        String deviceToken = GlobalParams.getInstance().getDeviceToken();
        // Falls back to the session id when no vendor token is stored. Without any token, or
        // without a stored phone number to use as the user id, MPush is not started.
        if (TextUtils.isEmpty(deviceToken)){
            deviceToken = GlobalParams.getInstance().getSessionId();
        }
        LogUtils.log("deviceToken = "+deviceToken);
        String userId = GlobalParams.getInstance().getPhone();
        if (TextUtils.isEmpty(deviceToken) || TextUtils.isEmpty(userId)) {
            return;
        }

        AppMessageData messageData = GlobalParams.getInstance().getMsgData();
        // The MPush public key, URL and app id all come from the stored message data, so nothing
        // starts until that data exists.
        if (messageData == null) {
            LogUtils.log("msgData is Null");
            return;
        }
        LogUtils.log("初始化mpush");
        String publicKey = messageData.getMessage_mpush_public_key();
        String url = messageData.getMessage_mpush_url();
        String secretKey = messageData.getMessage_mpush_app_id();

        String packageName = context.getPackageName();
        String version = "1.0.21";
        String phoneType = Build.BRAND.trim();
        MpushUtil.initPush(context, deviceToken,
                packageName,
                userId,
                publicKey,
                url,
                secretKey,
                version,
                "android",
                phoneType);

        // register the token again only when it differs from the one already registered
        String regDeviceToken = CacheManager2.getInstance().getRegDeviceToken();
        // For example, a stored token A with registered token A logs and skips. A token B, or an
        // empty registered token, sends the local REG_DEV_TOKEN broadcast so a listener can
        // register it.
        if (TextUtils.isEmpty(deviceToken) ||
                TextUtils.isEmpty(regDeviceToken) ||
                !deviceToken.equals(regDeviceToken)) {
            LogUtils.log("发送注册设备广播");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.xiaoyu.intent.action.REG_DEV_TOKEN"));
        } else {
            LogUtils.log("不用在次注册DeviceToken");
        }
    }

    public static void registerXiaomiPush(Application app) {

        AppMessageData msgData = GlobalParams.getInstance().getMsgData();
        if (msgData == null) {
            LogUtils.log("msgData is Null");
            return;
        }

        String miAppId = msgData.getMessage_m_app_id();
        String miAppKey = msgData.getMessage_m_app_key();
        LogUtils.log("mi appId =" + miAppId);
        LogUtils.log("mi appKey =" + miAppKey);
        // Registration is requested before the callback is attached. The token later reaches the
        // callback as the action.xiaomiToken extra, and the callback is registered only once per
        // process.
        MiPushClient.registerPush(app, miAppId, miAppKey);
        if (xiaomiCallback == null) {
            xiaomiCallback = new XiaomMessageReceiver.XiaomiCallback() {
                @Override
                public void onXiaomiReceive(Intent intent) {
                    String action = intent.getAction();
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        if ("action.xiaomiToken".equals(action)) {
                            String xiaomiToken = bundle.getString("action.xiaomiToken");
                            LogUtils.log("mi push id--->" + xiaomiToken);
                            GlobalParams.getInstance().setDeviceToken(xiaomiToken);
                            initMpush(YMApp.getInstance());
                        }
                    }
                }
            };
            XiaomMessageReceiver.registerXiaomiCallback(xiaomiCallback);
        }

    }

    public static void registerVivoPush(YMApp app) {
        PushClient.getInstance(app).initialize();
        PushClient.getInstance(app).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // State 0 is treated as success. An empty registration id is ignored, so no token
                // is stored and MPush is not started.
                if (state == 0) {
                    String regId = PushClient.getInstance(app).getRegId();
                    if (!TextUtils.isEmpty(regId)) {
                        LogUtils.log("vivo push id--->"+regId);
                        GlobalParams.getInstance().setDeviceToken(regId);
                        initMpush(app);
                    }
                }
            }
        });
    }



}
