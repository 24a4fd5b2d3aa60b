/*
 * Finds searchBar and recyclerHomeNet in the source view and assigns them to
 * SearchHomeNetActivity, failing if either view is missing. unbind sets both back to null and
 * throws if it is called a second time.
 */
package com.ixrera.lock.module.house.nsearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.module.hotel.search.SearchHotelBar;
import com.ixrera.xiaoyu.R;

public class SearchHomeNetActivity_ViewBinding implements Unbinder {
  public SearchHomeNetActivity target;

  public SearchHomeNetActivity_ViewBinding(SearchHomeNetActivity target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchHotelBar.class);
    target.recyclerHomeNet = Utils.findRequiredViewAsType(source, R.id.recyclerHomeNet, "field 'recyclerHomeNet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchHomeNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerHomeNet = null;
  }
}
