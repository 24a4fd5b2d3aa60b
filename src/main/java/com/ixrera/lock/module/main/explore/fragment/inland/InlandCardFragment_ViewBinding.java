/*
 * Assigns each public view field of InlandCardFragment from the view with the matching id under
 * source, and unbind clears them again. Typed lookups check the view's class, while dateChoose is
 * fetched as a plain View. A binding can be released only once.
 */
package com.ixrera.lock.module.main.explore.fragment.inland;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class InlandCardFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs; unbind uses it to detect a second call.
     */
    public InlandCardFragment target;

    /**
     * Every listed id must exist in source. The string arguments name the field so that a failed
     * lookup can report which one was missing.
     */
    public InlandCardFragment_ViewBinding(InlandCardFragment target, View source) {
        this.target = target;
        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tvCheckInDate, "field 'tvCheckInDate'", TextView.class);
        target.tvCheckInWeek = Utils.findRequiredViewAsType(source, R.id.tvCheckInWeek, "field 'tvCheckInWeek'", TextView.class);
        target.checkInGroup = Utils.findRequiredViewAsType(source, R.id.checkInGroup, "field 'checkInGroup'", Group.class);
        target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tvCheckOutDate, "field 'tvCheckOutDate'", TextView.class);
        target.tvCheckOutWeek = Utils.findRequiredViewAsType(source, R.id.tvCheckOutWeek, "field 'tvCheckOutWeek'", TextView.class);
        target.tvStatistical = Utils.findRequiredViewAsType(source, R.id.tvStatistical, "field 'tvStatistical'", TextView.class);
        target.dateChoose = Utils.findRequiredView(source, R.id.dateChoose, "field 'dateChoose'");
        target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tvLocationCity, "field 'tvLocationCity'", TextView.class);
        target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", TextView.class);
        target.tvSearchSetting = Utils.findRequiredViewAsType(source, R.id.tvSearchSetting, "field 'tvSearchSetting'", TextView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AppCompatEditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    }

    @Override
    public void unbind() {
        InlandCardFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's hold on the view tree, so the click handlers
        // must not run after this point.
        target.tvCheckInDate = null;
        target.tvCheckInWeek = null;
        target.checkInGroup = null;
        target.tvCheckOutDate = null;
        target.tvCheckOutWeek = null;
        target.tvStatistical = null;
        target.dateChoose = null;
        target.tvLocationCity = null;
        target.btnLocation = null;
        target.tvSearchSetting = null;
        target.searchEditText = null;
        target.btnSearch = null;
    }
}
