/*
 * Stores UnlockPeopleActivity's recycler view and refresh layout, both found by resource id in the
 * source view, in its fields. unbind clears both fields and may run only once: it nulls target
 * first and throws when target is already null.
 */
package com.ixrera.xiaoyu.ui.lock_device.unlock_people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views of UnlockPeopleActivity by resource id, and releases them again in unbind().
 */
public class UnlockPeopleActivity_ViewBinding implements Unbinder {
  private UnlockPeopleActivity target;

  @UiThread
  public UnlockPeopleActivity_ViewBinding(final UnlockPeopleActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
  }
}
