/*
 * Application singleton that holds in-memory session state (current user, person, card types,
 * provinces), which the login helpers wipe through clearData. onCreate publishes the instance
 * first, then prepares the telephony manager, logging, date utilities, the hidden-API warning
 * suppression and the update checker. The device id and version helpers combine stored
 * preferences, runtime permission checks and platform fallbacks. As a push callback it stores
 * refreshed push tokens in shared preferences.
 */
package com.ixrera.xiaoyu.base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.multidex.MultiDex;
import androidx.core.content.PermissionChecker;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.PersonCardType;
import com.ralbedex.entity.User;
import com.ralbedex.entity.house.Province;
import com.ralbedex.tools.DateTimeUtil;
import com.ralbedex.tools.StringUtil;
import com.ty.lsfb.push.mpush.notification.HuaweiPushRevicer;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.ixrera.xiaoyu.okhttp.MyLogUtil;
import com.ixrera.xiaoyu.update.http.OkHttpUpdateHttpServiceImpl;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

public class BaseApplication extends Application implements HuaweiPushRevicer.IPushCallback {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BaseApplication mInstance = null;
    TelephonyManager mTelephonyManager = null;
    /**
     * Session data cached in memory; all four fields are reset together by clearData.
     */
    private Vector<PersonCardType> mPersonCardTypes = null;
    private Vector<Province> mProvinces = null;
    private User mCurrentUser;
    private Person mCurrentPerson;

    public synchronized static BaseApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the rest of startup, including the update failure listener that toasts
        // through mInstance, can reach the singleton.
        mInstance = this;
        ensureTelManager();
        MyLogUtil.init(false);
        DateTimeUtil.init();
        closeAndroidPDialog();
        initUpdate();
    }

    @Override
    public void onReceive(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // Only the token-update action with extras is handled; the token is saved under the
        // preference key pushId, and other intents are ignored.
        if (bundle != null && "action.updateToken".equals(action)) {
            Log.e("Huawei push id --->", bundle.getString("action.updateToken"));
            SharedPreferencesUtils.getInstance().saveString("pushId", bundle.getString("action.updateToken"));
        }
    }

    /**
     * 初始化版本更新模块
     */
    private void initUpdate() {
        //设置版本更新出错的监听
        XUpdate.get()
                .debug(true)
                //不限于wifi下检查版本更新
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        // Every update error except code 2004 is shown to the user as a short
                        // toast.
                        if (error.getCode() != 2004) {
                            ToastUtils.showShortToast(mInstance, error.toString());
                        }
                    }
                })
                //这里的更新依赖只是简单的封装，具体功能可以自己实现
                .setIUpdateHttpService(new OkHttpUpdateHttpServiceImpl())
                .init(this);
    }


    /**
     * 创建电话管理对象,获取手机信息
     */
    private void ensureTelManager() {
        // Created lazily; the device helpers call this again, so they still get a manager if used
        // before onCreate's call.
        if (mTelephonyManager == null) {
            mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    public String getDeviceId(Context context) {
        // A value saved under deviceid wins; otherwise the id is computed on each call and is not
        // stored here.
        String deviceId = SharedPreferencesUtils.getInstance().getString("deviceid");
        if (StringUtil.isNotEmpty(deviceId)) {
            return deviceId;
        }
        try {
            ensureTelManager();
            //权限检查
            if (Build.VERSION.SDK_INT < 29 && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return mTelephonyManager.getDeviceId();
            } else {
                String androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                return androidId;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public String getDeviceVersion(Context context) {
        try {
            ensureTelManager();
            //权限检查
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return mTelephonyManager.getDeviceSoftwareVersion();
            } else {
                return Build.VERSION.RELEASE;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public User getCurrentUser() {
        return mCurrentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.mCurrentUser = currentUser;
    }

    public Person getCurrentPerson() {
        return mCurrentPerson;
    }

    public void setCurrentPerson(Person currentPerson) {
        this.mCurrentPerson = currentPerson;
    }

    public Vector<PersonCardType> getPersonCardTypes() {
        return mPersonCardTypes;
    }

    public void setPersonCardTypes(Vector<PersonCardType> personCardTypes) {
        this.mPersonCardTypes = personCardTypes;
    }

    public void setProvinces(Vector<Province> provinces) {
        this.mProvinces = provinces;
    }

    private void closeAndroidPDialog() {
        // androidP 起关闭反射系统内部私有api的警告弹窗
        if (Build.VERSION.SDK_INT <= 27) {
            LogUtils.showLog("sdk version ：" + Build.VERSION.SDK_INT);
            return;
        }
        try {
            // Only looked up and made accessible; a failure is printed and the next block still
            // runs.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sets mHiddenApiWarningShown to true on the current ActivityThread so the system
            // treats its hidden-API warning as already shown; any reflection failure is printed
            // and ignored.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called right after super so secondary dex files are loaded before onCreate runs.
        MultiDex.install(this);
    }

    public void clearData() {
        // Only the session fields are reset; the telephony manager and preferences are left alone,
        // which is why callers also call GlobalParams.clearLoginCredential.
        mPersonCardTypes = null;
        mProvinces = null;
        mCurrentUser = null;
        mCurrentPerson = null;
    }
}
