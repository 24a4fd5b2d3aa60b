/*
 * Binds recommended hotel rooms (HotelPremises) into rows. Each row shows a picture whose URL is
 * built from the premises, picture and hotel ids, the room type name looked up in HomeDataStore,
 * the room price and the description. host supplies the session context for the URL builder and
 * the resources for the currency symbol. The pre-order button is registered as a child click, so
 * the adapter's child-click listener handles it rather than this class.
 */
package com.ixrera.lock.module.hotel.pub;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.SessionView;
import app.data.HomeDataStore;
import app.api.PictureUrls;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.house.Picture;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.List;

public class RoomRecommendAdapter extends BaseQuickAdapter<HotelPremises, BaseViewHolder> {

    public SessionView host;

    public RoomRecommendAdapter(SessionView host) {
        super(R.layout.layout_hotel_room_details_item, null);
        this.host = host;
    }

    @Override
    public void convert(BaseViewHolder helper, HotelPremises item) {
        ImageView imgHotel = helper.getView(R.id.imgHotel);
        TextView txtHotelName = helper.getView(R.id.txtHotelName);
        TextView txtSpecial = helper.getView(R.id.txtSpecial);
        TextView txtPrice = helper.getView(R.id.txtPrice);
        TextView txtOriginalPrice = helper.getView(R.id.txtOriginalPrice);
        Button btnPreOrder = helper.getView(R.id.btnPreOrder);

        helper.addOnClickListener(R.id.btnPreOrder);

        // Use the first attached picture, otherwise fall back to the premises' first picture id
        long pictureId = 0L;
        List<Picture> pictures = item.getPictures();
        if (pictures != null && pictures.size() > 0) {
            Picture picture = pictures.get(0);
            pictureId = picture.getId();
        } else {
            pictureId = item.getFirstPictureId();
        }
        String hotelRoomPictureUrl = PictureUrls.getHotelPremisesPictureUrl(host, item.getPremisesId(), pictureId, item.getHotelId());
        ImageLoader.loadImage(mContext, hotelRoomPictureUrl, hotelRoomPictureUrl, imgHotel, R.mipmap.img_error);

        // When the room type id is unknown, the lookup returns null and the name view is left as
        // it was.
        Config roomType = HomeDataStore.getInstance().getHotelRoomType(item.getRoomTypeId());
        if (roomType != null) {
            txtHotelName.setText(roomType.getName());
        }
        // Appending "" turns the price into a String, so MessageFormat inserts it as-is instead of
        // formatting it as a number with grouping separators; 1234 stays "1234" rather than
        // "1,234".
        txtPrice.setText(MessageFormat.format("{0}{1}", host.getContext2().getResources().getString(R.string.rmb), item.getRoomPrice() + ""));
        // INVISIBLE rather than GONE keeps the original-price slot's space in the layout.
        txtOriginalPrice.setVisibility(View.INVISIBLE);

        txtSpecial.setText(item.getDescription());
    }
}
