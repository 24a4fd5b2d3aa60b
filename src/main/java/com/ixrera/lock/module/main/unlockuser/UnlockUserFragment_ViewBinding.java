/*
 * Fills UnlockUserFragment's action bar, swipe layout and recycler view from the inflated layout.
 * A required id that is missing or of the wrong type fails at once. unbind nulls all three and may
 * run only once.
 */
package com.ixrera.lock.module.main.unlockuser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class UnlockUserFragment_ViewBinding implements Unbinder {
  public UnlockUserFragment target;

  public UnlockUserFragment_ViewBinding(UnlockUserFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.swipLayout = Utils.findRequiredViewAsType(source, R.id.swipLayout, "field 'swipLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnlockUserFragment target = this.target;
    // The first unbind cleared target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.swipLayout = null;
    target.recyclerView = null;
  }
}
