/*
 * Connects HousePreviewActivity's two bound fields to views found under the given root, by id and
 * required type, in the constructor. unbind clears both fields and the held target. A second
 * unbind call throws IllegalStateException.
 */
package com.ixrera.lock.module.house.preview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HousePreviewActivity_ViewBinding implements Unbinder {
  public HousePreviewActivity target;

  public HousePreviewActivity_ViewBinding(HousePreviewActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.imgHouse, "field 'imgHouse'", ImageView.class);
  }

  @Override
  public void unbind() {
    HousePreviewActivity target = this.target;
    // Because target is cleared just below, a repeated unbind reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imgHouse = null;
  }
}
