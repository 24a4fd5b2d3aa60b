/*
 * Connects CityListFragment's three view fields to views found by id in the given layout, and
 * unbind clears them again. Each lookup throws if its view is missing or of the wrong type.
 */
package com.ixrera.lock.module.hotel.city.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.widget.indexbar.IndexBarView;
import com.ixrera.xiaoyu.R;

public class CityListFragment_ViewBinding implements Unbinder {
  public CityListFragment target;

  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBarView = Utils.findRequiredViewAsType(source, R.id.indexBarView, "field 'mIndexBarView'", IndexBarView.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CityListFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; the fields are then
    // nulled so the fragment holds no views once unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBarView = null;
    target.mTvSideBarHint = null;
  }
}
