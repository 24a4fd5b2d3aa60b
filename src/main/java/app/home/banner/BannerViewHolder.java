package app.home.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.util2.ImageLoader;



import com.ixrera.xiaoyu.R;

/**
 * Banner
 */
public class BannerViewHolder implements com.ms.banner.holder.BannerViewHolder<String> {

    public ImageView bannerImage;

    /**
     * Uses the bannerImage stored by createView(Context), so that method must run first for this holder.
     */
    @Override
    public void onBind(Context context, int position, String data) {
        ImageLoader.loadImage(context, data, data, bannerImage, R.mipmap.top_banner);
    }

    @Override
    public View createView(Context context) {
        // The layout's root view must be an ImageView, or this cast fails.
        bannerImage = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_nolock_banner_item, null);
        return bannerImage;
    }
}
