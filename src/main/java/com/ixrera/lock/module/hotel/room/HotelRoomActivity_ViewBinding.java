/*
 * Connects a HotelRoomActivity to its views. The constructor looks up each view by id in the given
 * source view, assigns it to the matching activity field and routes clicks on txtPreCheckIn to
 * toPreOrder. unbind reverses this by clearing those fields and the click listener. Every view
 * field that initView and loadIntentData use is filled here, so both rely on this binding having
 * run first.
 */
package com.ixrera.lock.module.hotel.room;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ms.banner.Banner;
import com.ixrera.xiaoyu.R;

public class HotelRoomActivity_ViewBinding implements Unbinder {

    /**
     * Held so unbind can clear the activity's fields; it is set to null on unbind, which marks the
     * binding as cleared.
     */
    public HotelRoomActivity target;
    /**
     * Kept apart from the activity's field because unbind nulls txtPreCheckIn before it removes
     * this view's listener.
     */
    public View preCheckInView;

    public HotelRoomActivity_ViewBinding(HotelRoomActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has another type, and the description string serves only to name the field
        // in that message.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolBarLayout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.txtBack = Utils.findRequiredViewAsType(source, R.id.txtBack, "field 'txtBack'", TextView.class);
        target.recyclerRoomDevice = Utils.findRequiredViewAsType(source, R.id.recyclerRoomDevice, "field 'recyclerRoomDevice'", RecyclerView.class);
        target.txtRoomName = Utils.findRequiredViewAsType(source, R.id.txtRoomName, "field 'txtRoomName'", TextView.class);
        target.txtBedTypeVal = Utils.findRequiredViewAsType(source, R.id.txtBedTypeVal, "field 'txtBedTypeVal'", TextView.class);
        target.txtAreaVal = Utils.findRequiredViewAsType(source, R.id.txtAreaVal, "field 'txtAreaVal'", TextView.class);
        target.txtLivePersonVal = Utils.findRequiredViewAsType(source, R.id.txtLivePersonVal, "field 'txtLivePersonVal'", TextView.class);
        target.txtWiFiVal = Utils.findRequiredViewAsType(source, R.id.txtWiFiVal, "field 'txtWiFiVal'", TextView.class);
        target.txtWindowVal = Utils.findRequiredViewAsType(source, R.id.txtWindowVal, "field 'txtWindowVal'", TextView.class);
        target.txtBreakfastVal = Utils.findRequiredViewAsType(source, R.id.txtBreakfastVal, "field 'txtBreakfastVal'", TextView.class);
        target.txtCostDescVal = Utils.findRequiredViewAsType(source, R.id.txtCostDescVal, "field 'txtCostDescVal'", TextView.class);
        target.txtCancelListVal = Utils.findRequiredViewAsType(source, R.id.txtCancelListVal, "field 'txtCancelListVal'", TextView.class);
        target.txtUseListVal = Utils.findRequiredViewAsType(source, R.id.txtUseListVal, "field 'txtUseListVal'", TextView.class);
        target.txtRoomPrice = Utils.findRequiredViewAsType(source, R.id.txtRoomPrice, "field 'txtRoomPrice'", TextView.class);
        // Found untyped first, because the same View is both cast into txtPreCheckIn and given the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.txtPreCheckIn, "field 'txtPreCheckIn' and method 'toPreOrder'");
        target.txtPreCheckIn = Utils.castView(view, R.id.txtPreCheckIn, "field 'txtPreCheckIn'", TextView.class);
        preCheckInView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap starts HotelOrderActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toPreOrder();
            }
        });
        target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submitLayout, "field 'submitLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HotelRoomActivity target = this.target;
        // A second unbind fails at once instead of clearing an activity that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.appBarLayout = null;
        target.collapsingToolBarLayout = null;
        target.toolbar = null;
        target.banner = null;
        target.txtBack = null;
        target.recyclerRoomDevice = null;
        target.txtRoomName = null;
        target.txtBedTypeVal = null;
        target.txtAreaVal = null;
        target.txtLivePersonVal = null;
        target.txtWiFiVal = null;
        target.txtWindowVal = null;
        target.txtBreakfastVal = null;
        target.txtCostDescVal = null;
        target.txtCancelListVal = null;
        target.txtUseListVal = null;
        target.txtRoomPrice = null;
        target.txtPreCheckIn = null;
        target.submitLayout = null;
        // Removing the listener drops the view's reference back to this binding and its target.
        preCheckInView.setOnClickListener(null);
        preCheckInView = null;
    }
}
