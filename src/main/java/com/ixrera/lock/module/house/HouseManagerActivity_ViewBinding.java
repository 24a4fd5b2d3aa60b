/*
 * Assigns the activity's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.ixrera.lock.module.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HouseManagerActivity_ViewBinding implements Unbinder {
  public HouseManagerActivity target;

  public HouseManagerActivity_ViewBinding(HouseManagerActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails at once, with the field name in the message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseManagerActivity target = this.target;
    // Unbinding is allowed once; the target is nulled first, so a second call is detected here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
