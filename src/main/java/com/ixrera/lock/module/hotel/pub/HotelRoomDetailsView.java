/*
 * A compound view that inflates the hotel room details item layout into itself through data
 * binding. Both constructors route to init, which adds the inflated layout as this
 * ConstraintLayout's child.
 */
package com.ixrera.lock.module.hotel.pub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.binding.HotelRoomDetailsBaseBinding;

import com.ixrera.xiaoyu.R;

public class HotelRoomDetailsView extends ConstraintLayout {

    public HotelRoomDetailsView(Context context) {
        super(context);
        init(context, null);
    }

    public HotelRoomDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Passing true attaches the inflated layout to this view directly, so no separate addView
        // call is needed.
        HotelRoomDetailsBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_hotel_room_details_item, this, true);
    }
}
