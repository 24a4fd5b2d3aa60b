/*
 * Adapts Glide to the picture picker's ImageEngine interface, with one lazily created shared
 * instance. Each method loads a URL into the given ImageView with the cropping and decoding that
 * view needs.
 */
package common.app.main.module.house.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide-backed image engine for the picture picker of the house screens; one shared instance.
 */
public class ImageLoadEngine implements ImageEngine {

    public static ImageLoadEngine instance;

    /**
     * The second null check inside the lock keeps a thread that waited on the lock from creating a
     * second engine.
     */
    public static ImageLoadEngine create() {
        if (instance == null) {
            synchronized (ImageLoadEngine.class) {
                if (instance == null) {
                    instance = new ImageLoadEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes only a still image, so a GIF used as a folder cover shows its first
        // frame.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
