/*
 * Binds each annotated view field of the activity to its view by id, and clears those fields again
 * on unbind. The constructor must run before the fields are read. unbind may run only once,
 * because it drops its reference to the activity.
 */
package com.ixrera.xiaoyu.ui.lock_device.required_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class RequiredInfoActivity_ViewBinding implements Unbinder {
  private RequiredInfoActivity target;

  @UiThread
  public RequiredInfoActivity_ViewBinding(RequiredInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type; the quoted
    // field description is used in that error message.
    target.mTvWarm = Utils.findRequiredViewAsType(source, R.id.tv_warm, "field 'mTvWarm'", TextView.class);
    target.mBtnAccomplish = Utils.findRequiredViewAsType(source, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPassword'", TextView.class);
    target.mTvTitleHead = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'mTvTitleHead'", TextView.class);
    target.mTvTitleFoot = Utils.findRequiredViewAsType(source, R.id.tv_title_foot, "field 'mTvTitleFoot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequiredInfoActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWarm = null;
    target.mBtnAccomplish = null;
    target.mRefreshLayout = null;
    target.mTvPassword = null;
    target.mTvTitleHead = null;
    target.mTvTitleFoot = null;
  }
}
