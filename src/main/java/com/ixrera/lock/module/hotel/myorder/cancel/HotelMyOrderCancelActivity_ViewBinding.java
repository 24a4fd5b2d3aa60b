/*
 * Connects the cancel activity's view fields to the views in its layout and releases them again.
 * The constructor looks up every field by its id in the source view and casts it to the field's
 * type, passing a readable field name for the error ButterKnife raises when a required view is
 * missing or of the wrong type. unbind nulls the same fields and refuses a second call.
 */
package com.ixrera.lock.module.hotel.myorder.cancel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HotelMyOrderCancelActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the fields can be cleared; null afterwards marks the binding as
     * released.
     */
    public HotelMyOrderCancelActivity target;

    public HotelMyOrderCancelActivity_ViewBinding(HotelMyOrderCancelActivity target, View source) {
        // The target is stored first so unbind can later reach the same activity.
        this.target = target;

        // Each lookup is required, so the layout must contain every id here; refundDesc is the
        // only EditText, and mapIcon and phoneIcon are the only ImageViews.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.hotelTitle = Utils.findRequiredViewAsType(source, R.id.hotelTitle, "field 'hotelTitle'", TextView.class);
        target.hotelType = Utils.findRequiredViewAsType(source, R.id.hotelType, "field 'hotelType'", TextView.class);
        target.hotelTime = Utils.findRequiredViewAsType(source, R.id.hotelTime, "field 'hotelTime'", TextView.class);
        target.hotelConfig = Utils.findRequiredViewAsType(source, R.id.hotelConfig, "field 'hotelConfig'", TextView.class);
        target.mapIcon = Utils.findRequiredViewAsType(source, R.id.mapIcon, "field 'mapIcon'", ImageView.class);
        target.mapTitle = Utils.findRequiredViewAsType(source, R.id.mapTitle, "field 'mapTitle'", TextView.class);
        target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phoneIcon, "field 'phoneIcon'", ImageView.class);
        target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phoneTitle, "field 'phoneTitle'", TextView.class);
        target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refundPrice, "field 'refundPrice'", TextView.class);
        target.refundDesc = Utils.findRequiredViewAsType(source, R.id.refundDesc, "field 'refundDesc'", EditText.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.checkInCertificate = Utils.findRequiredViewAsType(source, R.id.checkInCertificate, "field 'checkInCertificate'", TextView.class);
        target.checkInName = Utils.findRequiredViewAsType(source, R.id.checkInName, "field 'checkInName'", TextView.class);
        target.checkInPopulation = Utils.findRequiredViewAsType(source, R.id.checkInPopulation, "field 'checkInPopulation'", TextView.class);
        target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
        target.btnReserve = Utils.findRequiredViewAsType(source, R.id.btnReserve, "field 'btnReserve'", TextView.class);
        target.refundReason = Utils.findRequiredViewAsType(source, R.id.refundReason, "field 'refundReason'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the views, so a second
        // unbind throws IllegalStateException instead of clearing again.
        HotelMyOrderCancelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity no longer holds its
        // views after unbind.
        target.actionBar = null;
        target.hotelTitle = null;
        target.hotelType = null;
        target.hotelTime = null;
        target.hotelConfig = null;
        target.mapIcon = null;
        target.mapTitle = null;
        target.phoneIcon = null;
        target.phoneTitle = null;
        target.refundPrice = null;
        target.refundDesc = null;
        target.orderNo = null;
        target.checkInCertificate = null;
        target.checkInName = null;
        target.checkInPopulation = null;
        target.telephone = null;
        target.orderTime = null;
        target.btnDelete = null;
        target.btnReserve = null;
        target.refundReason = null;
    }
}
