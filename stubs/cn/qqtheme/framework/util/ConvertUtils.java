// Stand-in for AndroidPicker / WheelPicker 1.5.x (cn.qqtheme.framework, not served): unit conversion.
package cn.qqtheme.framework.util;

import android.content.Context;
import android.util.TypedValue;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** dp to pixels. */
    public static int toPx(Context context, float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }
}
