/*
 * Connects the activity's RecyclerView field to the view with id recycle_view when constructed,
 * and sets that field back to null on unbind.
 */
package com.ixrera.xiaoyu.ui.lock_device.select_unlock_personnel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class SelectUnlockPersonnelActivity_ViewBinding implements Unbinder {
  private SelectUnlockPersonnelActivity target;

  @UiThread
  public SelectUnlockPersonnelActivity_ViewBinding(SelectUnlockPersonnelActivity target,
      View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUnlockPersonnelActivity target = this.target;
    // The target is dropped after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
