// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; the served library plays
// GIFs through its native library, which no JVM host loads): an ImageView that shows a GIF
// resource as a still image, its first frame.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes the resource's first frame and shows it as a {@link GifDrawable}. */
    @Override
    public void setImageResource(int resId) {
        // Unlike the library, this also wraps non-GIF resources instead of falling back.
        setImageDrawable(new GifDrawable(getResources(), BitmapFactory.decodeResource(getResources(), resId)));
    }
}
