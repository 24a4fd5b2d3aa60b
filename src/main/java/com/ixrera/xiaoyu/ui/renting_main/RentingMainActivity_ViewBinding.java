/*
 * Fills RentingMainActivity's refresh layout, non-scrolling view pager and bottom tab view from
 * the source view by resource id, and clears them in unbind. No listener here captures target, so
 * the constructor parameter is not final as it is in the other bindings.
 */
package com.ixrera.xiaoyu.ui.renting_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.PageNavigationView;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.view_pager.NoScrollViewPager;

/**
 * Binds the annotated view fields of RentingMainActivity from the source view; unbind clears them.
 */
public class RentingMainActivity_ViewBinding implements Unbinder {
  private RentingMainActivity target;

  @UiThread
  public RentingMainActivity_ViewBinding(RentingMainActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The pager id here is viewPager, not view_pager as in the login bindings, and the field type
    // is NoScrollViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mPnvTab = Utils.findRequiredViewAsType(source, R.id.pnv_tab, "field 'mPnvTab'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentingMainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mViewPager = null;
    target.mPnvTab = null;
  }
}
