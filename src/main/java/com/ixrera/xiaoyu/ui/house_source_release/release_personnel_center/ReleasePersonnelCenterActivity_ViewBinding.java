/*
 * Connects ReleasePersonnelCenterActivity to its toolbar, app bar and refresh layout. Each is
 * found under source by id and class and written into the activity. unbind() releases target and
 * nulls the three fields, and calling it twice throws.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_personnel_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views of ReleasePersonnelCenterActivity by resource id, and releases them again in unbind().
 */
public class ReleasePersonnelCenterActivity_ViewBinding implements Unbinder {
  private ReleasePersonnelCenterActivity target;

  @UiThread
  public ReleasePersonnelCenterActivity_ViewBinding(final ReleasePersonnelCenterActivity target, View source) {
    this.target = target;

    // A missing toolbar id, or a view that is not the androidx Toolbar, makes this lookup throw
    // with the field name.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePersonnelCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields, so the guard above trips on any repeat call.
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mRefreshLayout = null;
  }
}
