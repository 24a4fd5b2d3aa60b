/*
 * Looks up the three required views of LockRecordActivity in the given root and assigns them to
 * its fields, then clears them again on unbind; findRequiredViewAsType throws, naming the field,
 * if a view is missing or of the wrong type.
 */
package com.ixrera.lock.module.lock.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockRecordActivity_ViewBinding implements Unbinder {
  public LockRecordActivity target;

  public LockRecordActivity_ViewBinding(LockRecordActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LockRecordActivity target = this.target;
    // A second unbind call throws instead of passing silently; target is cleared first so the
    // binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
