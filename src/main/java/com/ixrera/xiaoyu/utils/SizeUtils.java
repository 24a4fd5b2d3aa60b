/*
 * Rounds dp times the system density to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
 * truncated to 28.
 */
package com.ixrera.xiaoyu.utils;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
