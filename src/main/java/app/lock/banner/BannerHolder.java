/*
 * Supplies pages for the com.ms.banner widget. createView inflates the page layout as an ImageView
 * and keeps it in imageView. onBind, which needs that view to be set first, has Glide load the
 * page's Integer data into it.
 */
package app.lock.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrera.xiaoyu.R;

public class BannerHolder implements com.ms.banner.holder.BannerViewHolder<Integer> {
    public ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView= (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_nolock_banner_item,null);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, Integer data) {
        Glide.with(context).load(data).into(imageView);
    }
}
