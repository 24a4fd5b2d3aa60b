/*
 * Sets window system UI flags and the status bar colour on an Activity, checking the platform
 * level before each call that needs it.
 */
package com.ixrera.xiaoyu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar helper of the splash and login screens.
 */
public class StatusBarUtil {

    /**
     * Lets the content draw under a transparent status bar; with black true the bar's icons and
     * text are dark (Android 6 and later), otherwise light. Does nothing for a non-Activity context.
     */
    public static void setStatusBarGoneAndTextColorBlack(Context context, boolean black) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        // Fullscreen layout draws content under the bar, and stable keeps insets fixed when bars
        // show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && black) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces all earlier system UI flags on the decor view rather than adding to them.
        window.getDecorView().setSystemUiVisibility(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
