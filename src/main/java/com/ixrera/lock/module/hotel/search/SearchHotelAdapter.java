/*
 * Binds one HotelInformation per row of the search list. convert builds the picture URL from the
 * session and the hotel's first picture and hotel ids, loads it, and fills in name, address and
 * lowest price. setPriceText formats the price through a string resource and then shrinks its
 * outer characters.
 */
package com.ixrera.lock.module.hotel.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.PictureUrls;
import app.base.SessionView;
import app.util.ResUtils;
import app.util2.ImageLoader;
import me.jessyan.autosize.utils.AutoSizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ixrera.xiaoyu.R;

/**
 * One row per hotel found: its first picture, name, address and lowest price; the session supplies
 * the user details of the picture URL.
 */
public class SearchHotelAdapter extends BaseQuickAdapter<HotelInformation, BaseViewHolder> {
    public SessionView session;

    public SearchHotelAdapter(SessionView session) {
        // Starts with no rows; the activity fills it through setNewData and addData.
        super(R.layout.layout_search_hotel_item_view, null);
        this.session = session;
    }

    @Override
    public void convert(BaseViewHolder helper, HotelInformation item) {
        ImageView imgHotel = helper.getView(R.id.imgHotel);
        TextView txtHotelName = helper.getView(R.id.txtHotelName);
        TextView txtDistance = helper.getView(R.id.txtDistance);
        TextView txtPrice = helper.getView(R.id.txtPrice);

        String imageUrl = PictureUrls.getHotelPictureUrl(session, item.getFirstPictureId(), item.getHotelId());
        // img_error is the placeholder resource handed to the loader with the URL.
        ImageLoader.loadImage(mContext, imageUrl, imageUrl, imgHotel, R.mipmap.img_error);
        txtHotelName.setText(item.getHotelName());
        txtDistance.setText(item.getAddress());
        // minPrice is turned to text as it is, with no rounding before formatting.
        setPriceText(mContext, String.valueOf(item.getMinPrice()), txtPrice);
    }

    // Shrinks the first and last characters of the formatted price
    public final void setPriceText(Context context, String price, TextView view) {
        String tempText = ResUtils.getFormattedString(context, R.string.fmt_base_money, price);
        int size = AutoSizeUtils.dp2px(context, 10F);
        SpannableStringBuilder builder = new SpannableStringBuilder(tempText);
        // Example: formatted text of length 5 gets spans over 4..5 and 0..1, leaving the middle
        // three characters at the view's own size; both spans use 10dp converted to pixels.
        builder.setSpan(new AbsoluteSizeSpan(size), tempText.length() - 1, tempText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(size), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }
}
