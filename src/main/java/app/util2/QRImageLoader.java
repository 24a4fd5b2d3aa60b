/*
 * Wraps Glide requests for ImageViews: loading a Bitmap or a fallback resource, loading a URL with
 * a placeholder when the network is reported available, and playing GIF resources at a fixed
 * square size. The methods near the end are aliases that forward their arguments unchanged to
 * these loaders.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

public final class QRImageLoader {

    public static void loadBitmapOrResource(Context context, Bitmap bitmap, ImageView imageView, int defaultRes) {
        if (bitmap == null) {
            // A null bitmap falls back to the given resource through Glide, so both branches
            // replace any earlier request on the view the same way.
            Glide.with(context).load(defaultRes).into(imageView);
        } else {
            Glide.with(context)
                    .load(bitmap)
                    .into(imageView);
        }
    }

    public static void loadGifWithContext(Context context, int resId, ImageView imageView, int size) {
        // override with one value sets both width and height, so the GIF is decoded at size by
        // size pixels.
        Glide.with(context)
                .asGif()
                .load(resId)
                .override(size)
                .into(imageView);
    }

    public static void loadGifWithSize(int resId, ImageView imageView, int size) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's host instead of a
        // passed Context.
        Glide.with(imageView)
                .asGif()
                .load(resId)
                .override(size)
                .into(imageView);
    }

    public static void loadGifWithListener(int resId, ImageView imageView, int size, RequestListener<GifDrawable> listener) {
        // Caching is off in memory and on disk, so every call decodes the resource again and the
        // listener sees a fresh load.
        Glide.with(imageView)
                .asGif()
                .load(resId)
                .listener(listener)
                .override(size)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int defaultRes) {
        // Offline, the default resource is set directly without a Glide request. Online, the same
        // resource serves as the placeholder while the URL loads with fitCenter and no animation.
        if (NetworkUtils.isNetworkAvailable(context)) {
            Glide.with(context)
                    .load(url)
                    .fitCenter()
                    .dontAnimate()
                    .placeholder(defaultRes)
                    .into(imageView);
        } else {
            imageView.setImageResource(defaultRes);
        }
    }

    public static void loadImage(Context context, Bitmap bitmap, ImageView imageView, int defaultRes) {
        loadBitmapOrResource(context, bitmap, imageView, defaultRes);
    }

    public static void load(Context context, String url, ImageView imageView, int defaultRes) {
        loadImageWithPlaceholder(context, url, imageView, defaultRes);
    }

    public static void load(Context context, int resId, ImageView imageView, int size) {
        loadGifWithContext(context, resId, imageView, size);
    }

    public static void loadAnimation(Context context, int resId, ImageView imageView, int size) {
        loadGifWithContext(context, resId, imageView, size);
    }

    public static void playAnimation(Context context, int resId, ImageView imageView, int size) {
        loadGifWithContext(context, resId, imageView, size);
    }

    public static void loadDrawable(int resId, ImageView imageView, int size) {
        loadGifWithSize(resId, imageView, size);
    }

    public static void loadDrawable(int resId, ImageView imageView, int size, RequestListener<GifDrawable> listener) {
        loadGifWithListener(resId, imageView, size, listener);
    }
}
