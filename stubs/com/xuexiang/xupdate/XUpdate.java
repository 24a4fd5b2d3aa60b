// Stand-in for XUpdate 1.1.x (not served): global update settings (XUpdate.get()...init(app))
// and the entry to one update run (XUpdate.newBuild(context)).
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {

    private static volatile XUpdate sInstance;

    private Application mContext;
    boolean mIsDebug;
    boolean mIsWifiOnly = true;
    boolean mIsGet = true;
    boolean mIsAutoMode;
    final Map<String, Object> mParams = new TreeMap<>();
    IUpdateHttpService mUpdateHttpService;
    OnUpdateFailureListener mOnUpdateFailureListener;

    private XUpdate() {
    }

    public static XUpdate get() {
        if (sInstance == null) {
            synchronized (XUpdate.class) {
                if (sInstance == null) {
                    sInstance = new XUpdate();
                }
            }
        }
        return sInstance;
    }

    /** Starts one update run for context. */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /** Finishes the global setup. */
    public void init(Application application) {
        mContext = application;
        _XUpdate.log("XUpdate initialised: wifiOnly=" + mIsWifiOnly + ", isGet=" + mIsGet + ", autoMode=" + mIsAutoMode);
    }

    Context getContext() {
        return mContext;
    }

    /** Logs update steps to logcat. */
    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    /** Checks only on Wi-Fi when true. */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /** Asks for the version with GET (true) or POST (false). */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /** In auto mode a found version is downloaded and installed without a prompt. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mUpdateHttpService = updateHttpService;
        return this;
    }
}
