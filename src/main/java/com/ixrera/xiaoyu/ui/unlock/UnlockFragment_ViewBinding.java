/*
 * Fills UnlockFragment's three view fields from a source view by resource id and clears them again
 * on unbind.
 */
package com.ixrera.xiaoyu.ui.unlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UnlockFragment_ViewBinding implements Unbinder {
  private UnlockFragment target;

  @UiThread
  public UnlockFragment_ViewBinding(UnlockFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source or the view is not of
    // the given type, so a layout without one of these ids fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvTitleCenter = null;
    target.mRecycleView = null;
  }
}
