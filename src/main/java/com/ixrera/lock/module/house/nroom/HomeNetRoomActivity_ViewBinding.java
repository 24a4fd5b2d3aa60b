/*
 * Connects HomeNetRoomActivity's annotated view fields to the views found by id in the source
 * view. It also routes clicks on txtPreCheckIn to toPreOrder through a debouncing listener. The
 * constructor assigns every field. unbind sets them back to null and detaches the click listener.
 * unbind may run only once, because a second call finds the target already cleared and throws.
 */
package com.ixrera.lock.module.house.nroom;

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

public class HomeNetRoomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; it is set to null when unbind runs.
   */
  public HomeNetRoomActivity target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the target's field has
   * been cleared.
   */
  public View preCheckInView;

  public HomeNetRoomActivity_ViewBinding(final HomeNetRoomActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has another type. The description string names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolBarLayout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txtBack, "field 'txtBack'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtRoomName = Utils.findRequiredViewAsType(source, R.id.txtRoomName, "field 'txtRoomName'", TextView.class);
    target.roomAttrList = Utils.findRequiredViewAsType(source, R.id.roomAttrList, "field 'roomAttrList'", RecyclerView.class);
    target.recyclerRoomDevice = Utils.findRequiredViewAsType(source, R.id.recyclerRoomDevice, "field 'recyclerRoomDevice'", RecyclerView.class);
    target.txtCostDescVal = Utils.findRequiredViewAsType(source, R.id.txtCostDescVal, "field 'txtCostDescVal'", TextView.class);
    target.txtCancelListVal = Utils.findRequiredViewAsType(source, R.id.txtCancelListVal, "field 'txtCancelListVal'", TextView.class);
    target.txtUseListVal = Utils.findRequiredViewAsType(source, R.id.txtUseListVal, "field 'txtUseListVal'", TextView.class);
    target.txtRoomPrice = Utils.findRequiredViewAsType(source, R.id.txtRoomPrice, "field 'txtRoomPrice'", TextView.class);
    // The view is found as a plain View first, so the same reference can be cast into the field
    // and also kept for the click listener.
    view = Utils.findRequiredView(source, R.id.txtPreCheckIn, "field 'txtPreCheckIn' and method 'toPreOrder'");
    target.txtPreCheckIn = Utils.castView(view, R.id.txtPreCheckIn, "field 'txtPreCheckIn'", TextView.class);
    preCheckInView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls toPreOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPreOrder();
      }
    });
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submitLayout, "field 'submitLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeNetRoomActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used before the fields are reset.
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolBarLayout = null;
    target.toolbar = null;
    target.txtBack = null;
    target.banner = null;
    target.txtRoomName = null;
    target.roomAttrList = null;
    target.recyclerRoomDevice = null;
    target.txtCostDescVal = null;
    target.txtCancelListVal = null;
    target.txtUseListVal = null;
    target.txtRoomPrice = null;
    target.txtPreCheckIn = null;
    target.submitLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view.
    preCheckInView.setOnClickListener(null);
    preCheckInView = null;
  }
}
