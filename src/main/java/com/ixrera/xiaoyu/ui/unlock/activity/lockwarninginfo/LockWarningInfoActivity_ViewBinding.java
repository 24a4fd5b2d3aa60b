/*
 * Stores LockWarningInfoActivity's recycler view and refresh layout, found in the source view by
 * resource id, in its fields; unbind nulls both again.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views of LockWarningInfoActivity by resource id, and releases them again in unbind().
 */
public class LockWarningInfoActivity_ViewBinding implements Unbinder {
  private LockWarningInfoActivity target;

  @UiThread
  public LockWarningInfoActivity_ViewBinding(final LockWarningInfoActivity target, View source) {
    this.target = target;

    // Uses the same recycle_view and refresh_layout ids as the message center binding.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockWarningInfoActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
