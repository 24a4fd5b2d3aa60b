/*
 * Loads the resource through AppCompatResources, which also inflates vector drawables, then tints
 * a copy with one colour.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A (vector) drawable resource tinted with one colour.
 */
public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableResId, int color) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
