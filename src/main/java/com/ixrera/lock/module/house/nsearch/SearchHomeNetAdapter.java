/*
 * Draws one search result row per HomeNetInformation. convert builds the picture URL from the
 * session's user data plus the item's first picture id and home-net id, loads it with an error
 * placeholder, and shows the name, the address in the distance text and the price. setPriceText
 * puts the price into the fmt_base_money format and shrinks the first and last characters of the
 * result to 10dp.
 */
package com.ixrera.lock.module.house.nsearch;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResUtils;
import app.base.SessionView;
import app.api.PictureUrls;
import app.util2.ImageLoader;
import me.jessyan.autosize.utils.AutoSizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ixrera.xiaoyu.R;

public class SearchHomeNetAdapter extends BaseQuickAdapter<HomeNetInformation, BaseViewHolder> {
    /**
     * Supplies the user name, session id and phone that go into each picture URL.
     */
    public SessionView session;

    public SearchHomeNetAdapter(SessionView session) {
        // Starts with no data; rows arrive through setNewData and addData from the activity.
        super(R.layout.layout_search_homenet_item_view, null);
        this.session = session;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeNetInformation item) {
        ImageView imgHotel = helper.getView(R.id.imgHotel);
        TextView txtHotelName = helper.getView(R.id.txtHotelName);
        LinearLayout labelLayout = helper.getView(R.id.labelLayout);
        TextView txtDistance = helper.getView(R.id.txtDistance);
        TextView txtCoupon = helper.getView(R.id.txtCoupon);
        TextView txtPrice = helper.getView(R.id.txtPrice);

        String imageUrl = PictureUrls.getHomeNetPictureUrl(session.getUserName(),
                session.getSessionId(),
                session.getUserPhone()+"",
                item.getFirstPictureId()+"",
                item.getHomeNetId()+"");
        ImageLoader.loadImage(mContext, imageUrl, imageUrl, imgHotel, R.mipmap.img_error);
        txtHotelName.setText(item.getHomeName());
        txtDistance.setText(item.getAddress());
        txtPrice.setText(String.valueOf(item.getPrice()));
        setPriceText(mContext, String.valueOf(item.getPrice()), txtPrice);
    }
    // Shrinks the first and last characters of the formatted price
    public final void setPriceText(Context context, String price, TextView view) {
        String tempText = ResUtils.getFormattedString(context, R.string.fmt_base_money, price);
        // AbsoluteSizeSpan(int) takes pixels, so 10dp is converted for the current screen first.
        int size = AutoSizeUtils.dp2px(context, 10F);
        SpannableStringBuilder builder = new SpannableStringBuilder(tempText);
        // Two separate span objects are needed, because attaching the same span a second time
        // moves it instead of adding another copy.
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size);
        // For a formatted text of length 5, the spans cover index 4 to 5 and index 0 to 1.
        // EXCLUSIVE_EXCLUSIVE keeps them from growing if text is inserted at their edges.
        builder.setSpan(sizeSpan1, tempText.length() - 1, tempText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(sizeSpan2, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }
}
