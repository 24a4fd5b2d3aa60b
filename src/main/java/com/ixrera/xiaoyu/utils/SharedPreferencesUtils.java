/*
 * Wraps one private SharedPreferences file behind a lazily built singleton tied to the current
 * BaseApplication; each getter supplies a fixed default for keys never saved.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrera.xiaoyu.base.BaseApplication;

/**
 * One preference file for the X half (session, user id, push id, cached home and person lists).
 * Needs BaseApplication to have run onCreate before the first getInstance.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "xiaoyu_config";
    /**
     * Guarded by the synchronized getInstance.
     */
    private static SharedPreferencesUtils mInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SharedPreferencesUtils(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per Application: a new Application (a new process) reads its own file. */
    public static synchronized SharedPreferencesUtils getInstance() {
        // Compared by identity: a different BaseApplication instance rebuilds the wrapper around
        // it.
        if (mInstance == null || mInstance.mContext != BaseApplication.getInstance()) {
            mInstance = new SharedPreferencesUtils(BaseApplication.getInstance());
        }
        return mInstance;
    }

    public void saveString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key never saved.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void saveBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A key never saved answers true: the only flag read here ("checkVersion") starts on, and is
     * switched off when the user declines an optional update.
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, true);
    }

    public void saveInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // 0 for a key never saved, the same as a saved 0.
        return mPreferences.getInt(key, 0);
    }

    public void remove(String key) {
        // After remove the getters answer their defaults again.
        mPreferences.edit().remove(key).apply();
    }
}
