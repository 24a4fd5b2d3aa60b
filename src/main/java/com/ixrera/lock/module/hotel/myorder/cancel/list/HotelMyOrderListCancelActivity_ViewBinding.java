/*
 * Binds the activity's action bar, list and refresh layout from its layout view, and clears those
 * fields again on unbind.
 */
package com.ixrera.lock.module.hotel.myorder.cancel.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HotelMyOrderListCancelActivity_ViewBinding implements Unbinder {
  public HotelMyOrderListCancelActivity target;

  public HotelMyOrderListCancelActivity_ViewBinding(HotelMyOrderListCancelActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if a view is missing or of the wrong type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotelMyOrderListCancelActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
