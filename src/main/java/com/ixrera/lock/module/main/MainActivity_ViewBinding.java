/*
 * Binds MainActivity's tab bar and fragment container from the inflated layout; each lookup is
 * required and throws when the id is missing. unbind clears both fields and the activity
 * reference, and a second call throws IllegalStateException.
 */
package com.ixrera.lock.module.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsanor.widget.JTabLayout;
import com.ixrera.xiaoyu.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    this.activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", JTabLayout.class);
    this.activity.flayout = Utils.findRequiredViewAsType(source, R.id.flayout, "field 'flayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tabLayout = null;
    activity.flayout = null;
  }
}
