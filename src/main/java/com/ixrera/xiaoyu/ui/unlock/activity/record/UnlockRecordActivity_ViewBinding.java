/*
 * Binds the three @BindView fields of UnlockRecordActivity. The constructor finds each required
 * view in source by id, casts it to its field type and stores it on the target. unbind sets those
 * fields back to null.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UnlockRecordActivity_ViewBinding implements Unbinder {
  private UnlockRecordActivity target;

  @UiThread
  public UnlockRecordActivity_ViewBinding(UnlockRecordActivity target, View source) {
    this.target = target;

    target.llNotData = Utils.findRequiredViewAsType(source, R.id.ll_not_data, "field 'llNotData'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotData = null;
    target.mRefreshLayout = null;
    target.mRecycleView = null;
  }
}
