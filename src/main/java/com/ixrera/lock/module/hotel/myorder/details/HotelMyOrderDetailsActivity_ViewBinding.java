/*
 * Wires the views of the hotel order details screen into fields of HotelMyOrderDetailsActivity and
 * routes their clicks to its methods, using ButterKnife's Utils lookups. The constructor finds
 * each required view in source, casts it and assigns it to the activity. For the eight clickable
 * views it also keeps its own reference and attaches a debouncing listener. unbind reverses this
 * once: it nulls the activity's fields, then detaches the listeners through the kept references.
 */
package com.ixrera.lock.module.hotel.myorder.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class HotelMyOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, which reads it to detect a second call.
     */
    public HotelMyOrderDetailsActivity target;

    /**
     * Each of these keeps a clickable view apart from the activity's own field, because unbind
     * nulls the activity fields before it clears listeners and would otherwise have no handle on
     * these views.
     */
    public View viewHotelRoomDetail;
    public View viewMapIcon;
    public View viewMapTitle;
    public View viewPhoneIcon;
    public View viewPhoneTitle;
    public View viewBtnDelete;
    public View viewBtnCheckIn;
    public View viewBtnCheckOut;

    /**
     * source is the root that is searched. Each findRequired call throws if the id is absent, and
     * castView throws if the view has another type, using the quoted field text in the message. A
     * layout missing any of these ids therefore fails here rather than later with a null field.
     */
    public HotelMyOrderDetailsActivity_ViewBinding(final HotelMyOrderDetailsActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view: it is found untyped first so the same
        // instance can be cast for the field and also given a listener.
        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.headTime = Utils.findRequiredViewAsType(source, R.id.headTime, "field 'headTime'", TextView.class);
        target.headStatus = Utils.findRequiredViewAsType(source, R.id.headStatus, "field 'headStatus'", TextView.class);
        target.headContent = Utils.findRequiredViewAsType(source, R.id.headContent, "field 'headContent'", TextView.class);
        target.hotelTitle = Utils.findRequiredViewAsType(source, R.id.hotelTitle, "field 'hotelTitle'", TextView.class);
        target.hotelType = Utils.findRequiredViewAsType(source, R.id.hotelType, "field 'hotelType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hotelRoomDetail, "field 'hotelRoomDetail' and method 'toHotelRoomDetail'");
        target.hotelRoomDetail = Utils.castView(view, R.id.hotelRoomDetail, "field 'hotelRoomDetail'", TextView.class);
        viewHotelRoomDetail = view;
        // DebouncingOnClickListener drops clicks that arrive before an earlier one has been
        // handled, so a fast double tap calls toHotelRoomDetail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toHotelRoomDetail();
            }
        });
        target.hotelTime = Utils.findRequiredViewAsType(source, R.id.hotelTime, "field 'hotelTime'", TextView.class);
        target.hotelConfig = Utils.findRequiredViewAsType(source, R.id.hotelConfig, "field 'hotelConfig'", TextView.class);
        // The map icon and the map title bound next both call onMapGuide, so tapping either starts
        // the same action.
        view = Utils.findRequiredView(source, R.id.mapIcon, "field 'mapIcon' and method 'onMapGuide'");
        target.mapIcon = Utils.castView(view, R.id.mapIcon, "field 'mapIcon'", ImageView.class);
        viewMapIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapGuide();
            }
        });
        view = Utils.findRequiredView(source, R.id.mapTitle, "field 'mapTitle' and method 'onMapGuide'");
        target.mapTitle = Utils.castView(view, R.id.mapTitle, "field 'mapTitle'", TextView.class);
        viewMapTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapGuide();
            }
        });
        // As with the map pair, phoneIcon and phoneTitle both call callPhone.
        view = Utils.findRequiredView(source, R.id.phoneIcon, "field 'phoneIcon' and method 'callPhone'");
        target.phoneIcon = Utils.castView(view, R.id.phoneIcon, "field 'phoneIcon'", ImageView.class);
        viewPhoneIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.phoneTitle, "field 'phoneTitle' and method 'callPhone'");
        target.phoneTitle = Utils.castView(view, R.id.phoneTitle, "field 'phoneTitle'", TextView.class);
        viewPhoneTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callPhone();
            }
        });
        // These fields are bound by id and type only and get no click handler.
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.checkInCertificate = Utils.findRequiredViewAsType(source, R.id.checkInCertificate, "field 'checkInCertificate'", TextView.class);
        target.checkInName = Utils.findRequiredViewAsType(source, R.id.checkInName, "field 'checkInName'", TextView.class);
        target.checkInPopulation = Utils.findRequiredViewAsType(source, R.id.checkInPopulation, "field 'checkInPopulation'", TextView.class);
        target.checkLockWay = Utils.findRequiredViewAsType(source, R.id.checkLockWay, "field 'checkLockWay'", TextView.class);
        target.checkLockWayVal = Utils.findRequiredViewAsType(source, R.id.checkLockWayVal, "field 'checkLockWayVal'", TextView.class);
        target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        // btnDelete, btnCheckIn and btnCheckOut each get a handler. btnReserve, bound between
        // them, gets none.
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'toDelOrder'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDelOrder();
            }
        });
        target.btnReserve = Utils.findRequiredViewAsType(source, R.id.btnReserve, "field 'btnReserve'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCheckIn, "field 'btnCheckIn' and method 'toCheckIn'");
        target.btnCheckIn = Utils.castView(view, R.id.btnCheckIn, "field 'btnCheckIn'", TextView.class);
        viewBtnCheckIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCheckIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCheckOut, "field 'btnCheckOut' and method 'toCheckOut'");
        target.btnCheckOut = Utils.castView(view, R.id.btnCheckOut, "field 'btnCheckOut'", TextView.class);
        viewBtnCheckOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCheckOut();
            }
        });
        // Bound as a ConstraintLayout; a view of any other type under this id fails the cast.
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layoutBtn, "field 'layoutBtn'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HotelMyOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even if a later step throws, the binding
        // counts as cleared.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree.
        target.actionBar = null;
        target.headTime = null;
        target.headStatus = null;
        target.headContent = null;
        target.hotelTitle = null;
        target.hotelType = null;
        target.hotelRoomDetail = null;
        target.hotelTime = null;
        target.hotelConfig = null;
        target.mapIcon = null;
        target.mapTitle = null;
        target.phoneIcon = null;
        target.phoneTitle = null;
        target.orderNo = null;
        target.checkInCertificate = null;
        target.checkInName = null;
        target.checkInPopulation = null;
        target.checkLockWay = null;
        target.checkLockWayVal = null;
        target.telephone = null;
        target.orderTime = null;
        target.btnDelete = null;
        target.btnReserve = null;
        target.btnCheckIn = null;
        target.btnCheckOut = null;
        target.layoutBtn = null;

        // The anonymous listeners capture the activity, so they are detached through the kept
        // references; left attached, they would keep the activity reachable from the views.
        viewHotelRoomDetail.setOnClickListener(null);
        viewHotelRoomDetail = null;
        viewMapIcon.setOnClickListener(null);
        viewMapIcon = null;
        viewMapTitle.setOnClickListener(null);
        viewMapTitle = null;
        viewPhoneIcon.setOnClickListener(null);
        viewPhoneIcon = null;
        viewPhoneTitle.setOnClickListener(null);
        viewPhoneTitle = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewBtnCheckIn.setOnClickListener(null);
        viewBtnCheckIn = null;
        viewBtnCheckOut.setOnClickListener(null);
        viewBtnCheckOut = null;
    }
}
