/*
 * Connects CityResultFragment's RecyclerView field to the view with that id, throwing if it is
 * missing or not a RecyclerView, and clears it on unbind.
 */
package com.ixrera.lock.module.hotel.city.result;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class CityResultFragment_ViewBinding implements Unbinder {
  public CityResultFragment target;

  public CityResultFragment_ViewBinding(CityResultFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityResultFragment target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
