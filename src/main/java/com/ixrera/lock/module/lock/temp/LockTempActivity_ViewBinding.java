/*
 * Binds the action bar, the two function rows and the list of LockTempActivity from a root view by
 * id. Taps on functionSet and longSet go through ButterKnife's DebouncingOnClickListener to
 * toSetTempInterface and toSetLongPassInterface. The two row views are kept so that unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.ixrera.lock.module.lock.temp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

public class LockTempActivity_ViewBinding implements Unbinder {
  public LockTempActivity target;

  /**
   * Held only so unbind can remove the click listener from this view. The same goes for
   * longSetView.
   */
  public View functionSetView;

  public View longSetView;

  public LockTempActivity_ViewBinding(final LockTempActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.functionSet, "field 'functionSet' and method 'toSetTempInterface'");
    target.functionSet = Utils.castView(view, R.id.functionSet, "field 'functionSet'", FunctionView.class);
    functionSetView = view;
    // The listener calls the final constructor parameter, not this.target, so it must be detached
    // in unbind to stop calls into a torn-down activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetTempInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.longSet, "field 'longSet' and method 'toSetLongPassInterface'");
    target.longSet = Utils.castView(view, R.id.longSet, "field 'longSet'", FunctionView.class);
    longSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetLongPassInterface();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LockTempActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.functionSet = null;
    target.longSet = null;
    target.recyclerView = null;

    // Listeners are removed before the view references are dropped, since the views themselves may
    // outlive the binding.
    functionSetView.setOnClickListener(null);
    functionSetView = null;
    longSetView.setOnClickListener(null);
    longSetView = null;
  }
}
