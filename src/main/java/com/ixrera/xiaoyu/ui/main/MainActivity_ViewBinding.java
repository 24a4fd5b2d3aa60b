/*
 * Links MainActivity's frame layout and navigation tab layout fields to views found by id in the
 * given source view, and sets them to null again on unbind. Each lookup throws if the view is
 * missing or has the wrong type.
 */
package com.ixrera.xiaoyu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.view.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mCtlHomeNavigation = Utils.findRequiredViewAsType(source, R.id.ctl_home_navigation, "field 'mCtlHomeNavigation'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call throws IllegalStateException rather
    // than clearing fields twice.
    this.target = null;

    target.mFrameLayout = null;
    target.mCtlHomeNavigation = null;
  }
}
