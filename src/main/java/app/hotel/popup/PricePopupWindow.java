/*
 * Drop-down with a two-thumb price bar whose range is kept in minPrice and maxPrice and shown as
 * yuan labels. The constructor seeds the range from the search entity's price strings, falling
 * back to 0 and 2000 when a string does not parse, and clamps it to that span. Reset moves both
 * thumbs back to the full span; any other click reports the range to the listener, if one is set,
 * and closes.
 */
package app.hotel.popup;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jaygoo.widget.OnRangeChangedListener;

import com.jaygoo.widget.RangeSeekBar;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.xiaoyu.R;

public class PricePopupWindow extends FilterPopupWindow implements View.OnClickListener {

    public TextView minPriceText;
    public TextView maxPriceText;
    public RangeSeekBar priceSeekBar;
    public TextView resetButton;
    public TextView finishButton;
    /**
     * These initializers run after the super constructor has called initViews, so they overwrite
     * whatever initViews' setProgress reported through the range listener.
     */
    public int minPrice = 0;
    public int maxPrice = 2000;

    public OnPriceChangeListener listener;

    public PricePopupWindow(Context context, CompoundButton v, HotelSearchEntity searchEntity) {
        super(context, v, R.layout.layout_hotel_price_win);
        String minPriceStr = searchEntity.getMinPrice();
        String maxPriceStr = searchEntity.getMaxPrice();
        // Example: "150" parses to 150, while null or "abc" throws and leaves 0.
        try {
            minPrice = Integer.parseInt(minPriceStr);
        } catch (Exception e) {
            e.printStackTrace();
            minPrice = 0;
        }
        try {
            maxPrice = Integer.parseInt(maxPriceStr);
        } catch (Exception e) {
            e.printStackTrace();
            maxPrice = 2000;
        }
        // Only the outer bounds are clamped; a minimum above the maximum passes through unchanged.
        if (minPrice < 0) minPrice = 0;
        if (maxPrice > 2000) maxPrice = 2000;
        priceSeekBar.setProgress((float) minPrice, (float) maxPrice);
    }

    @Override
    public void onClick(View v) {
        // Reset keeps the popup open.
        if (v == resetButton) {
            priceSeekBar.setProgress(0.0F, 2000.0F);
        } else {
            if (listener != null) {
                // Reports the last values stored, whether they came from the constructor or from
                // the range listener.
                listener.onPriceChanged(minPrice, maxPrice);
            }
            dismiss();
        }
    }

    public void setOnChangePriceListener(OnPriceChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initViews(Context context, View contentView) {
        minPriceText = contentView.findViewById(R.id.txtMinPrice);
        maxPriceText = contentView.findViewById(R.id.txtMaxPrice);
        priceSeekBar = contentView.findViewById(R.id.seekBar);
        resetButton = contentView.findViewById(R.id.txtReset);
        finishButton = contentView.findViewById(R.id.txtFinish);

        priceSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar bar, float min, float max, boolean fromUser) {
                // Casting truncates toward zero, so a thumb at 149.8 stores 149.
                minPrice = (int) min;
                maxPrice = (int) max;
                minPriceText.setText("￥" + minPrice);
                maxPriceText.setText("￥" + maxPrice);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar bar, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar bar, boolean isLeft) {

            }
        });
        priceSeekBar.setProgress(0.0F, 2000.0F);
        resetButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    public interface OnPriceChangeListener {
        void onPriceChanged(int minPrice, int maxPrice);
    }
}
