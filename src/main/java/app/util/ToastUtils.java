/*
 * Shows toasts from a message string or a string resource. The plain and Message variants all use
 * Toast.LENGTH_SHORT, while the WithDuration methods accept any Toast duration. Each call creates
 * and shows a new Toast.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 *
 *描述 ： toast 统一管理类
 **/
@SuppressWarnings("ALL")
public class ToastUtils {

    public static void showToast(Context context, String message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showToastRes(Context context, @StringRes int resourceId) {
        showToastResWithDuration(context, resourceId, Toast.LENGTH_SHORT);
    }

    public static void showToastResMessage(Context context, @StringRes int resourceId) {
        showToastRes(context, resourceId);
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, duration).show();
    }

    public static void showToastResWithDuration(Context context, @StringRes int resourceId, int duration) {
       Toast.makeText(context, resourceId, duration).show();
    }

}
