/*
 * Cuts the largest centred square out of a bitmap and can recycle the source.
 */
package com.ixrera.xiaoyu.utils;

import android.graphics.Bitmap;

/**
 * Crops a photo to its centred square.
 */
public class BitmapCut {

    /**
     * @param isRecycled recycle the source bitmap once the square is cut from it
     */
    public static Bitmap imageCrop(Bitmap bitmap, boolean isRecycled) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        // For example, 400x300 gives side 300, an x offset of (400-300)/2 = 50 and a y offset of
        // 0.
        Bitmap result = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side, null, false);
        // createBitmap can hand back the source itself when nothing changes, as for a square
        // bitmap; recycling it then would recycle the result.
        if (isRecycled && result != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }
}
