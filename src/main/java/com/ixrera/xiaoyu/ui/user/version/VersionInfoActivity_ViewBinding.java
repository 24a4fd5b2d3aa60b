/*
 * Butter Knife binding for VersionInfoActivity: the constructor writes the version row, the app
 * name and version text and the refresh layout into the activity's fields, and unbind() sets them
 * back to null.
 */
package com.ixrera.xiaoyu.ui.user.version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views of VersionInfoActivity by resource id, and releases them again in unbind().
 */
public class VersionInfoActivity_ViewBinding implements Unbinder {
  private VersionInfoActivity target;

  @UiThread
  public VersionInfoActivity_ViewBinding(final VersionInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the inflated layout or when its view has
    // another type.
    target.mLlVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'mLlVersion'", LinearLayout.class);
    target.mTvAppNameAndVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_name_and_version, "field 'mTvAppNameAndVersion'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInfoActivity target = this.target;
    // Clearing target first makes any later unbind() throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlVersion = null;
    target.mTvAppNameAndVersion = null;
    target.mRefreshLayout = null;
  }
}
