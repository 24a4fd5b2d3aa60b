/*
 * Binds the action bar, refresh layout and recycler view fields of LockAlarmActivity by view id,
 * and holds the activity until unbind releases those fields.
 */
package com.ixrera.lock.module.lock.alarm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockAlarmActivity_ViewBinding implements Unbinder {
  public LockAlarmActivity target;

  public LockAlarmActivity_ViewBinding(LockAlarmActivity target, View source) {
    this.target = target;

    // The view lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LockAlarmActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
