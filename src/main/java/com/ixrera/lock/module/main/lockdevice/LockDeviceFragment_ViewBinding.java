/*
 * ButterKnife view binding for LockDeviceFragment: the constructor looks up the action bar, lock
 * frame and swipe layout by id, checks their types and assigns them to the fragment's fields;
 * unbind() clears those fields.
 */
package com.ixrera.lock.module.main.lockdevice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * 锁管理
 */
public class LockDeviceFragment_ViewBinding implements Unbinder {
  public LockDeviceFragment target;

  public LockDeviceFragment_ViewBinding(LockDeviceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout must contain all three views.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.flayoutLock = Utils.findRequiredViewAsType(source, R.id.flayoutLock, "field 'flayoutLock'", FrameLayout.class);
    target.swipLayout = Utils.findRequiredViewAsType(source, R.id.swipLayout, "field 'swipLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LockDeviceFragment target = this.target;
    // Unbinding twice is an error: the first call clears target, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.flayoutLock = null;
    target.swipLayout = null;
  }
}
