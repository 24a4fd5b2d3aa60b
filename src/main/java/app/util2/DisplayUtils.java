/*
 * Turns density-independent sizes into pixels without a Context, using the system display metrics.
 */
package app.util2;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to pixels with the system display metrics.
 */
public class DisplayUtils {

    public static int dp(float dp) {
        // The cast truncates: at density 1.5, dp(3.3) is 4.95, which gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int sp(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
