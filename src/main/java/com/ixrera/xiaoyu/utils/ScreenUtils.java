/*
 * Both values come from Resources.getSystem(), so no Context is needed; they are the system
 * display metrics, not a window's size.
 */
package com.ixrera.xiaoyu.utils;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
