/*
 * Shows one picture per banner page for a premises within an order. createView inflates one
 * ImageView and stores it in bannerView, and onBind loads into that view, so the calls must come
 * in that order. The URL combines houseId, the picture's id and orderId. Both ids are fixed for
 * the adapter's life.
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

public class BannerWithIdAdapter implements com.ms.banner.holder.BannerViewHolder<Picture> {

    public ImageView bannerView;

    public SessionView listener;
    public long houseId;
    public long orderId;



    @Override
    public void onBind(Context context, int position, Picture data) {

        // The argument order here differs from the constructor's: houseId comes first, then the
        // picture id, then orderId.
        String url = PictureUrls.getHotelPremisesPictureUrl(listener, houseId, data.getId(), orderId);
        ImageLoader.loadImage(context, url, url, bannerView, R.mipmap.top_banner);


    }

    public BannerWithIdAdapter(SessionView listener, long houseId, long orderId) {

        this.listener = listener;
        this.orderId = orderId;
        this.houseId = houseId;

    }


    @Override
    public View createView(Context context) {


        bannerView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_nolock_banner_item,null);

        return bannerView;
    }
}
