/*
 * Static shortcuts for reading colors, drawables, strings, string arrays and formatted strings
 * from a Context's resources. ContextCompat handles colors and drawables across API levels.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 *
 *资源工具
 **/
@SuppressWarnings("ALL")
public class ResUtils {

    public static int getColor(Context context, @ColorRes int id){
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int id){
        return ContextCompat.getDrawable(context, id);
    }

    public static String getString(Context context, @StringRes int id){
        return context.getString(id);
    }

    public static String[] getStringArray(Context context, @ArrayRes int id){
        return context.getResources().getStringArray(id);
    }

    public static String getFormattedString(Context context, @StringRes int id, Object... format){
        // The format arguments fill the string's placeholders in order; for example, "%1$d items"
        // with 3 gives "3 items".
        return context.getString(id, format);
    }
}
