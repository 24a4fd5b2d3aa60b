/*
 * Thin wrappers over android.util.Log at verbose, debug, info and error levels; no level filtering
 * happens here.
 */
package com.ixrera.xiaoyu.utils;

import android.util.Log;

/**
 * Log helper of the X screens: showLog writes under one fixed tag, the other methods under the
 * caller's tag.
 */
public class LogUtils {
    private static final String TAG = "xiaoyu";

    public static void showLog(String msg) {
        // String.valueOf turns a null message into "null", so Log never gets a null message.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
