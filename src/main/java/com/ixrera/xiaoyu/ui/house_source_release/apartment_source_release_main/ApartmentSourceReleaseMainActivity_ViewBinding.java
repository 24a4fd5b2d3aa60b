/*
 * Butter Knife binding for the activity: the constructor finds the pager and tab strip by id in
 * the source view and assigns them to the activity's fields, failing if either is missing or of
 * the wrong type. unbind clears them.
 */
package com.ixrera.xiaoyu.ui.house_source_release.apartment_source_release_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.PageNavigationView;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.view_pager.NoScrollViewPager;

public class ApartmentSourceReleaseMainActivity_ViewBinding implements Unbinder {
  private ApartmentSourceReleaseMainActivity target;

  @UiThread
  public ApartmentSourceReleaseMainActivity_ViewBinding(ApartmentSourceReleaseMainActivity target,
                                           View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mPnvTab = Utils.findRequiredViewAsType(source, R.id.pnv_tab, "field 'mPnvTab'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentSourceReleaseMainActivity target = this.target;
    // Clearing target first means a second unbind throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPnvTab = null;
  }
}
