/*
 * Connects HotelOrderActivity to its layout. The constructor finds each required view in source by
 * id, stores it in the activity's public fields, and attaches click handlers that call
 * onSubmitOrder and showDetailsCharges. unbind reverses this by clearing the fields and detaching
 * both listeners, and it may be called only once.
 */
package com.ixrera.lock.module.hotel.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HotelOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    public HotelOrderActivity target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners.
     */
    public View viewTxtSubmitOrder;
    public View viewImgQuestion;

    public HotelOrderActivity_ViewBinding(final HotelOrderActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.editLivePerson = Utils.findRequiredViewAsType(source, R.id.editLivePerson, "field 'editLivePerson'", EditText.class);
        // txtSubmitOrder is both a field and a click source, so it is found once and then cast,
        // and the same View receives the listener.
        view = Utils.findRequiredView(source, R.id.txtSubmitOrder, "field 'txtSubmitOrder' and method 'onSubmitOrder'");
        target.txtSubmitOrder = Utils.castView(view, R.id.txtSubmitOrder, "field 'txtSubmitOrder'", TextView.class);
        viewTxtSubmitOrder = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitOrder();
            }
        });
        target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txtHotelName, "field 'txtHotelName'", TextView.class);
        target.txtRoomType = Utils.findRequiredViewAsType(source, R.id.txtRoomType, "field 'txtRoomType'", TextView.class);
        target.txtHintCancel = Utils.findRequiredViewAsType(source, R.id.txtHintCancel, "field 'txtHintCancel'", TextView.class);
        target.txtCheckingInDate = Utils.findRequiredViewAsType(source, R.id.txtCheckingInDate, "field 'txtCheckingInDate'", TextView.class);
        target.txtPersonPhoneVal = Utils.findRequiredViewAsType(source, R.id.txtPersonPhoneVal, "field 'txtPersonPhoneVal'", TextView.class);
        target.txtRoomPrice = Utils.findRequiredViewAsType(source, R.id.txtRoomPrice, "field 'txtRoomPrice'", TextView.class);
        target.hintVal = Utils.findRequiredViewAsType(source, R.id.hintVal, "field 'hintVal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtRoomNum = Utils.findRequiredViewAsType(source, R.id.txtRoomNum, "field 'txtRoomNum'", TextView.class);
        target.txtLiveRemind = Utils.findRequiredViewAsType(source, R.id.txtLiveRemind, "field 'txtLiveRemind'", TextView.class);
        // imgQuestion has no field in the activity; it is looked up only to attach the
        // charge-details click handler.
        view = Utils.findRequiredView(source, R.id.imgQuestion, "method 'showDetailsCharges'");
        viewImgQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDetailsCharges();
            }
        });
    }

    @Override
    public void unbind() {
        HotelOrderActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.editLivePerson = null;
        target.txtSubmitOrder = null;
        target.txtHotelName = null;
        target.txtRoomType = null;
        target.txtHintCancel = null;
        target.txtCheckingInDate = null;
        target.txtPersonPhoneVal = null;
        target.txtRoomPrice = null;
        target.hintVal = null;
        target.recyclerView = null;
        target.txtRoomNum = null;
        target.txtLiveRemind = null;

        // Removing the listeners drops the views' reference, held through the anonymous listener
        // classes, to the activity.
        viewTxtSubmitOrder.setOnClickListener(null);
        viewTxtSubmitOrder = null;
        viewImgQuestion.setOnClickListener(null);
        viewImgQuestion = null;
    }
}
