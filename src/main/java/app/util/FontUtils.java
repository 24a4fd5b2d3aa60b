/*
 * Computes a drawing baseline that puts the midpoint between the text's top and bottom at y.
 */
package app.util;

import android.graphics.Paint;

public class FontUtils {


    /**
     * 让文字居中的算法，核心就是top bottom 两个值
     */
    public static float getTextCenterY(Paint paint, float y){
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return y - metrics.top / 2 - metrics.bottom / 2;
    }

}
