/*
 * Binds HouseNPreviewActivity's views with ButterKnife. The constructor finds each view in source
 * by id, casts it to the field's type and assigns it to the activity's public field. It also
 * attaches debounced click listeners to the two buttons that call onRelease and onRemove. unbind
 * reverses this. viewRelease and viewRemove keep the button views so their listeners can still be
 * removed after the target fields are cleared.
 */
package com.ixrera.lock.module.house.npreview;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

public class HouseNPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  public HouseNPreviewActivity target;

  /**
   * Kept only so unbind can detach the release listener.
   */
  public View viewRelease;

  public View viewRemove;

  public HouseNPreviewActivity_ViewBinding(final HouseNPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description string. ButterKnife puts that text into the
    // exception it throws when the id is missing or the view has a different type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", ShowMValueView.class);
    target.housePattern = Utils.findRequiredViewAsType(source, R.id.housePattern, "field 'housePattern'", ShowMValueView.class);
    target.houseOrientation = Utils.findRequiredViewAsType(source, R.id.houseOrientation, "field 'houseOrientation'", ShowMValueView.class);
    target.houseArea = Utils.findRequiredViewAsType(source, R.id.houseArea, "field 'houseArea'", ShowMValueView.class);
    target.houseFloor = Utils.findRequiredViewAsType(source, R.id.houseFloor, "field 'houseFloor'", ShowMValueView.class);
    target.roomNum = Utils.findRequiredViewAsType(source, R.id.roomNum, "field 'roomNum'", ShowMValueView.class);
    target.roomType = Utils.findRequiredViewAsType(source, R.id.roomType, "field 'roomType'", ShowMValueView.class);
    target.roomCfg = Utils.findRequiredViewAsType(source, R.id.roomCfg, "field 'roomCfg'", ShowMValueView.class);
    target.liveCondition = Utils.findRequiredViewAsType(source, R.id.liveCondition, "field 'liveCondition'", ShowMValueView.class);
    target.estateName = Utils.findRequiredViewAsType(source, R.id.estateName, "field 'estateName'", ShowMValueView.class);
    target.mapLocation = Utils.findRequiredViewAsType(source, R.id.mapLocation, "field 'mapLocation'", ShowMValueView.class);
    target.roomPrice = Utils.findRequiredViewAsType(source, R.id.roomPrice, "field 'roomPrice'", ShowMValueView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.servicePrice, "field 'servicePrice'", ShowMValueView.class);
    target.roomDesc = Utils.findRequiredViewAsType(source, R.id.roomDesc, "field 'roomDesc'", ShowMValueView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ShowMValueView.class);
    target.roomPicTitle = Utils.findRequiredViewAsType(source, R.id.roomPicTitle, "field 'roomPicTitle'", ShowMValueView.class);
    target.recyclerPictures = Utils.findRequiredViewAsType(source, R.id.recyclerPictures, "field 'recyclerPictures'", RecyclerView.class);
    // The lookup and the cast are done separately. The uncast View is needed as well, both for the
    // listener and to keep in viewRelease.
    view = Utils.findRequiredView(source, R.id.btnRelease, "field 'btnRelease' and method 'onRelease'");
    target.btnRelease = Utils.castView(view, R.id.btnRelease, "field 'btnRelease'", Button.class);
    viewRelease = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been dispatched, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the final constructor parameter, not this.target, so it does not depend on
        // the field that unbind clears.
        target.onRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemove, "field 'btnRemove' and method 'onRemove'");
    target.btnRemove = Utils.castView(view, R.id.btnRemove, "field 'btnRemove'", Button.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemove();
      }
    });
  }

  @Override
  public void unbind() {
    HouseNPreviewActivity target = this.target;
    // A second unbind call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the target counts as unbound even while the remaining fields are being
    // reset.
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
    target.roomPicTitle = null;
    target.recyclerPictures = null;
    target.btnRelease = null;
    target.btnRemove = null;

    // The saved views are used because target.btnRelease and target.btnRemove were already set to
    // null above.
    viewRelease.setOnClickListener(null);
    viewRelease = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
