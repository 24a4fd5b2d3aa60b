/*
 * Connects LockActiveActivity's action bar and animation image to views found under the given
 * root, by id and required type, in the constructor. unbind clears both fields and the held
 * target. A second unbind call throws IllegalStateException.
 */
package com.ixrera.lock.module.lock.active;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockActiveActivity_ViewBinding implements Unbinder {
  public LockActiveActivity target;

  public LockActiveActivity_ViewBinding(LockActiveActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.imgActiveAnim = Utils.findRequiredViewAsType(source, R.id.imgActiveAnim, "field 'imgActiveAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockActiveActivity target = this.target;
    // Because target is cleared just below, a repeated unbind reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imgActiveAnim = null;
  }
}
