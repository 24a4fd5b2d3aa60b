/*
 * Binds LockChooseActivity's action bar and list views from the inflated layout, and clears them
 * again on unbind.
 */
package com.ixrera.lock.module.lock.choose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockChooseActivity_ViewBinding implements Unbinder {
  public LockChooseActivity target;

  public LockChooseActivity_ViewBinding(LockChooseActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LockChooseActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
  }
}
