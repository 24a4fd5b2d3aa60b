// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif; the served library plays
// GIFs through its native library, which no JVM host loads): a GIF's first frame as a still
// bitmap, so there is nothing to play and it lasts no time.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Unlike the library's GifDrawable, which extends Drawable and animates, this stub is a still
 * BitmapDrawable.
 */
public class GifDrawable extends BitmapDrawable {

    GifDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }

    /** A still image: nothing to start. */
    public void start() {
    }

    /** A still image plays no loops. */
    public void setLoopCount(int loopCount) {
    }

    /** How long one loop plays, in ms: a still image, none. */
    public int getDuration() {
        return 0;
    }

    public void recycle() {
        if (getBitmap() != null) {
            getBitmap().recycle();
        }
    }

    public boolean isRecycled() {
        return getBitmap() == null || getBitmap().isRecycled();
    }
}
