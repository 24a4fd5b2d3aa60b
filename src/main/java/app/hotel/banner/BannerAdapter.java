/*
 * Shows one picture per banner page for a hotel. createView inflates a single ImageView and keeps
 * it in bannerView, and onBind later loads that page's image into the same view. For this reason,
 * createView must run before onBind. The image URL is built from the session listener, the
 * picture's id and the hotelId given at construction.
 */
package app.hotel.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.base.SessionView;
import app.api.PictureUrls;
import app.util2.ImageLoader;

import com.ralbedex.entity.house.Picture;
import com.ixrera.xiaoyu.R;

public class BannerAdapter implements com.ms.banner.holder.BannerViewHolder<Picture> {

    public ImageView bannerView;

    public SessionView listener;
    public long hotelId;



    @Override
    public void onBind(Context context, int position, Picture data) {

        String url = PictureUrls.getHotelPictureUrl(listener, data.getId(), hotelId);
        ImageLoader.loadImage(context, url, url, bannerView, R.mipmap.top_banner);


    }

    public BannerAdapter(SessionView listener, long hotelId) {

        this.listener = listener;
        this.hotelId = hotelId;

    }


    @Override
    public View createView(Context context) {


        // The layout is inflated with a null parent and its root is cast directly, so the root
        // element of the layout must itself be an ImageView.
        bannerView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_nolock_banner_item,null);

        return bannerView;
    }
}
