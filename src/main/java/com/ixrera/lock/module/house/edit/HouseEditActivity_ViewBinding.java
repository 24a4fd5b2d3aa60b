/*
 * Connects HouseEditActivity's annotated fields to views in the inflated layout, looked up by id.
 * Each lookup in the constructor is required, and a missing view fails with the quoted field
 * description. btnNext's click is routed to onAddOrUpdate. unbind nulls every field and detaches
 * the click listener, and it may run only once per binding.
 */
package com.ixrera.lock.module.house.edit;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class HouseEditActivity_ViewBinding implements Unbinder {
    public HouseEditActivity activity;
    public View btnNextView;

    public HouseEditActivity_ViewBinding(HouseEditActivity target, View source) {
        this.activity = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", InputValueView.class);
        target.houseType = Utils.findRequiredViewAsType(source, R.id.houseType, "field 'houseType'", InputValueView.class);
        target.lockSerialNo = Utils.findRequiredViewAsType(source, R.id.lockSerialNo, "field 'lockSerialNo'", InputValueView.class);
        target.houseCode = Utils.findRequiredViewAsType(source, R.id.houseCode, "field 'houseCode'", InputValueView.class);
        target.housePattern = Utils.findRequiredViewAsType(source, R.id.housePattern, "field 'housePattern'", InputValueView.class);
        target.houseOrientation = Utils.findRequiredViewAsType(source, R.id.houseOrientation, "field 'houseOrientation'", InputValueView.class);
        target.houseArea = Utils.findRequiredViewAsType(source, R.id.houseArea, "field 'houseArea'", InputValueView.class);
        target.houseFloor = Utils.findRequiredViewAsType(source, R.id.houseFloor, "field 'houseFloor'", InputValueView.class);
        target.houseNumber = Utils.findRequiredViewAsType(source, R.id.houseNumber, "field 'houseNumber'", InputValueView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onAddOrUpdate'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        // ButterKnife's debouncing listener drops extra clicks arriving in the same burst, so one
        // rapid double tap starts submit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddOrUpdate();
            }
        });
    }

    @Override
    public void unbind() {
        HouseEditActivity target = activity;
        // activity is nulled by the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.actionBar = null;
        target.houseName = null;
        target.houseType = null;
        target.lockSerialNo = null;
        target.houseCode = null;
        target.housePattern = null;
        target.houseOrientation = null;
        target.houseArea = null;
        target.houseFloor = null;
        target.houseNumber = null;
        target.btnNext = null;

        // The listener is cleared so the button no longer references this binding or its target
        // activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
