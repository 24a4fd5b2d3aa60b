/*
 * Binds the activity's RecyclerView field to the view with id recycle_view inside the given source
 * view, failing if that view is missing or of another type, and clears the field again on unbind.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class SelectUnlockPeopleActivity_ViewBinding implements Unbinder {
  private SelectUnlockPeopleActivity target;

  @UiThread
  public SelectUnlockPeopleActivity_ViewBinding(SelectUnlockPeopleActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUnlockPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a second unbind call hits the check above and throws.
    this.target = null;

    target.mRecycleView = null;
  }
}
