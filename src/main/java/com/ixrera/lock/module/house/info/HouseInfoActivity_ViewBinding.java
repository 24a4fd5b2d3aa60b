/*
 * Connects HouseInfoActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under source and assigns the view to the matching public field, so
 * it must run after the layout is inflated. unbind nulls the same fields and the stored target.
 */
package com.ixrera.lock.module.house.info;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

public class HouseInfoActivity_ViewBinding implements Unbinder {
    public HouseInfoActivity target;

    public HouseInfoActivity_ViewBinding(HouseInfoActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has a
        // different type; the quoted field text is used in that error message.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", ShowMValueView.class);
        target.houseType = Utils.findRequiredViewAsType(source, R.id.houseType, "field 'houseType'", ShowMValueView.class);
        target.houseCode = Utils.findRequiredViewAsType(source, R.id.houseCode, "field 'houseCode'", ShowMValueView.class);
        target.lockSerialNo = Utils.findRequiredViewAsType(source, R.id.lockSerialNo, "field 'lockSerialNo'", ShowMValueView.class);
        target.housePattern = Utils.findRequiredViewAsType(source, R.id.housePattern, "field 'housePattern'", ShowMValueView.class);
        target.houseOrientation = Utils.findRequiredViewAsType(source, R.id.houseOrientation, "field 'houseOrientation'", ShowMValueView.class);
        target.houseArea = Utils.findRequiredViewAsType(source, R.id.houseArea, "field 'houseArea'", ShowMValueView.class);
        target.houseFloor = Utils.findRequiredViewAsType(source, R.id.houseFloor, "field 'houseFloor'", ShowMValueView.class);
        target.houseNumber = Utils.findRequiredViewAsType(source, R.id.houseNumber, "field 'houseNumber'", ShowMValueView.class);
        target.housePictures = Utils.findRequiredViewAsType(source, R.id.housePictures, "field 'housePictures'", ShowMValueView.class);
        target.recyclerPictures = Utils.findRequiredViewAsType(source, R.id.recyclerPictures, "field 'recyclerPictures'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseInfoActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        // Every field bound in the constructor is nulled here; a field added to one list must be
        // added to the other too.
        target.actionBar = null;
        target.scrollView = null;
        target.houseName = null;
        target.houseType = null;
        target.houseCode = null;
        target.lockSerialNo = null;
        target.housePattern = null;
        target.houseOrientation = null;
        target.houseArea = null;
        target.houseFloor = null;
        target.houseNumber = null;
        target.housePictures = null;
        target.recyclerPictures = null;
    }
}
