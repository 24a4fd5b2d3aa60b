/*
 * Butter Knife binding for UnlockStatusActivity: the constructor finds the list and the refresh
 * layout in the source view and writes them into the activity's fields, and unbind() sets them
 * back to null.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views of UnlockStatusActivity by resource id, and releases them again in unbind().
 */
public class UnlockStatusActivity_ViewBinding implements Unbinder {
  private UnlockStatusActivity target;

  @UiThread
  public UnlockStatusActivity_ViewBinding(final UnlockStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field type must agree.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockStatusActivity target = this.target;
    // A second unbind() throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
