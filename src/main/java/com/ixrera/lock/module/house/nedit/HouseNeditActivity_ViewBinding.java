/*
 * Links HouseNeditActivity's annotated view fields to the views in the inflated layout and sends
 * clicks on the next button to toNext. unbind undoes every one of these assignments and removes
 * the click listener, so it must be called only once per binding.
 */
package com.ixrera.lock.module.house.nedit;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputMValueView;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class HouseNeditActivity_ViewBinding implements Unbinder {
    public HouseNeditActivity target;

    public View btnNextView;

    public HouseNeditActivity_ViewBinding(HouseNeditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout and the field types must stay in step.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", InputValueView.class);
        target.housePattern = Utils.findRequiredViewAsType(source, R.id.housePattern, "field 'housePattern'", InputValueView.class);
        target.houseOrientation = Utils.findRequiredViewAsType(source, R.id.houseOrientation, "field 'houseOrientation'", InputValueView.class);
        target.houseArea = Utils.findRequiredViewAsType(source, R.id.houseArea, "field 'houseArea'", InputValueView.class);
        target.houseFloor = Utils.findRequiredViewAsType(source, R.id.houseFloor, "field 'houseFloor'", InputValueView.class);
        target.roomNum = Utils.findRequiredViewAsType(source, R.id.roomNum, "field 'roomNum'", InputValueView.class);
        target.roomType = Utils.findRequiredViewAsType(source, R.id.roomType, "field 'roomType'", InputValueView.class);
        target.roomCfg = Utils.findRequiredViewAsType(source, R.id.roomCfg, "field 'roomCfg'", InputValueView.class);
        target.liveCondition = Utils.findRequiredViewAsType(source, R.id.liveCondition, "field 'liveCondition'", InputValueView.class);
        target.estateName = Utils.findRequiredViewAsType(source, R.id.estateName, "field 'estateName'", InputValueView.class);
        target.mapLocation = Utils.findRequiredViewAsType(source, R.id.mapLocation, "field 'mapLocation'", InputValueView.class);
        target.roomPrice = Utils.findRequiredViewAsType(source, R.id.roomPrice, "field 'roomPrice'", InputValueView.class);
        target.servicePrice = Utils.findRequiredViewAsType(source, R.id.servicePrice, "field 'servicePrice'", InputValueView.class);
        target.roomDesc = Utils.findRequiredViewAsType(source, R.id.roomDesc, "field 'roomDesc'", InputMValueView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", InputMValueView.class);
        View view;
        // One lookup serves both the btnNext field and its click handler. The view is also kept in
        // btnNextView so unbind can detach the listener after the target's fields are cleared.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'toNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener ignores repeated clicks that come in quick succession, so a
        // double tap does not start two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNext();
            }
        });
    }

    @Override
    public void unbind() {
        HouseNeditActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.houseName = null;
        target.housePattern = null;
        target.houseOrientation = null;
        target.houseArea = null;
        target.houseFloor = null;
        target.roomNum = null;
        target.roomType = null;
        target.roomCfg = null;
        target.liveCondition = null;
        target.estateName = null;
        target.mapLocation = null;
        target.roomPrice = null;
        target.servicePrice = null;
        target.roomDesc = null;
        target.remark = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
