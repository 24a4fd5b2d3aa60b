/*
 * Butter Knife binding for the order list screen. The constructor looks up four required views by
 * id in the source view and assigns them to the activity's fields, and unbind sets those fields
 * back to null. Each lookup fails if the id is missing or the view has a different type.
 */
package com.ixrera.lock.module.hotel.myorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsanor.widget.JTabLayout;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HotelMyorderActivity_ViewBinding implements Unbinder {
  public HotelMyorderActivity target;

  public HotelMyorderActivity_ViewBinding(HotelMyorderActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", JTabLayout.class);
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recyclerOrder, "field 'recyclerOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotelMyorderActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.recyclerOrder = null;
    target.refreshLayout = null;
  }
}
