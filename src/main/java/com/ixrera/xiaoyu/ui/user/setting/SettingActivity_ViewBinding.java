/*
 * Wires SettingActivity's layout to its fields and click handler. The constructor looks up each
 * required view by ID and stores the title, refresh layout and version row in the activity. It
 * then attaches listeners to the version, logout and password rows, and each listener forwards to
 * SettingActivity.onClick. unbind reverses this, once.
 */
package com.ixrera.xiaoyu.ui.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llVersionView;
  private View llLogoutView;
  private View llLoginPasswordView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The version row is both a field and a click target, so one lookup serves both. If a required
    // view is missing, the lookup throws, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'll_version' and method 'onClick'");
    target.ll_version = Utils.castView(view, R.id.ll_version, "field 'll_version'", LinearLayout.class);
    llVersionView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_password, "method 'onClick'");
    llLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because target is already null. Clearing the fields and listeners
    // drops the references to the activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleCenter = null;
    target.mRefreshLayout = null;
    target.ll_version = null;

    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llLoginPasswordView.setOnClickListener(null);
    llLoginPasswordView = null;
  }
}
