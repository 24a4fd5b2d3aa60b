/*
 * Connects SelectRangeDateActivity's view fields to the views in its inflated layout, and clears
 * them again. The constructor looks up each id in source and assigns the view to the matching
 * target field with the expected type. unbind nulls every field as well as its own reference to
 * the target.
 */
package com.ixrera.lock.module.hotel.date;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class SelectRangeDateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what marks the bindings as
     * cleared.
     */
    public SelectRangeDateActivity target;

    public SelectRangeDateActivity_ViewBinding(SelectRangeDateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time rather than on first use.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tvCheckInDate, "field 'tvCheckInDate'", TextView.class);
        target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tvCheckOutDate, "field 'tvCheckOutDate'", TextView.class);
        target.tvStatistical = Utils.findRequiredViewAsType(source, R.id.tvStatistical, "field 'tvStatistical'", TextView.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        target.showDataGroup = Utils.findRequiredViewAsType(source, R.id.showDataGroup, "field 'showDataGroup'", Group.class);
    }

    @Override
    public void unbind() {
        SelectRangeDateActivity target = this.target;
        if (target == null) {
            // A second unbind call throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionBar = null;
        target.calendarView = null;
        target.tvYear = null;
        target.tvMonth = null;
        target.tvCheckInDate = null;
        target.tvCheckOutDate = null;
        target.tvStatistical = null;
        target.btnReset = null;
        target.btnConfirm = null;
        target.showDataGroup = null;
    }
}
