/*
 * Binds the help screen's action bar from the layout into BlueHelpActivity and clears it again on
 * unbind. Unbind may run only once, because the second call finds the target already cleared.
 */
package com.ixrera.lock.module.bluetooth.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class BlueHelpActivity_ViewBinding implements Unbinder {
  public BlueHelpActivity target;

  public BlueHelpActivity_ViewBinding(BlueHelpActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no actionBar view or it is not a YMActionBar, so a
    // missing view fails here rather than later.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
  }

  @Override
  public void unbind() {
    BlueHelpActivity target = this.target;
    // The target is cleared before the field is cleared, so a repeated unbind is reported instead
    // of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
  }
}
