// Stand-in for PictureSelector 2.5.x (com.luck.picture.lib, not served): how the gallery loads
// images into its views (the app's Glide-based engines implement it).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** A full-size image (preview). */
    void loadImage(Context context, String url, ImageView imageView);

    /** The cover of an album folder. */
    void loadFolderImage(Context context, String url, ImageView imageView);

    /** An animated GIF. */
    void loadAsGifImage(Context context, String url, ImageView imageView);

    /** A thumbnail in the picking grid. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
