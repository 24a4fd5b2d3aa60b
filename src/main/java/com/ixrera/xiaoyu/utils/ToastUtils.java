/*
 * Each method forwards to app.util.ToastUtils with Toast.LENGTH_SHORT or Toast.LENGTH_LONG fixed
 * by its name; the int overloads pass a string resource id instead of the text itself, so callers
 * can show resources without resolving them first.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts of the X screens, shown through app.util.ToastUtils.
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        app.util.ToastUtils.showToastWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, int resId) {
        app.util.ToastUtils.showToastResWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        app.util.ToastUtils.showToastWithDuration(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, int resId) {
        app.util.ToastUtils.showToastResWithDuration(context, resId, Toast.LENGTH_LONG);
    }
}
