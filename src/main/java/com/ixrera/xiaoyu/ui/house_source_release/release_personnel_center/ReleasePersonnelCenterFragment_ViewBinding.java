/*
 * Connects the fragment's annotated fields and click handler to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casting it to the
 * field's type where one is given. It attaches a debouncing click listener to four rows, and each
 * listener forwards to the fragment's onClick. The rows are kept so unbind can detach their
 * listeners. unbind nulls every field the constructor set, and it may be called only once.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_personnel_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ReleasePersonnelCenterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private ReleasePersonnelCenterFragment target;

  private View viewMyRelease;
  private View viewProgressAudit;
  private View viewMyOrder;
  private View viewMessage;

  @UiThread
  public ReleasePersonnelCenterFragment_ViewBinding(
      final ReleasePersonnelCenterFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when the id is missing from source. A
    // layout lacking any of these views therefore fails here rather than at first use.
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewColorTheme = Utils.findRequiredView(source, R.id.view_color_Theme, "field 'mViewColorTheme'");
    target.mViewColorGrayEfe = Utils.findRequiredView(source, R.id.view_color_Gray_efe, "field 'mViewColorGrayEfe'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_my_release, "field 'mRlMyRelease' and method 'onClick'");
    target.mRlMyRelease = Utils.castView(view, R.id.rl_my_release, "field 'mRlMyRelease'", RelativeLayout.class);
    viewMyRelease = view;
    // The debouncing listener drops a click that arrives before the previous one has been handed
    // off, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_progress_audit, "field 'mRlProgressAudit' and method 'onClick'");
    target.mRlProgressAudit = Utils.castView(view, R.id.rl_progress_audit, "field 'mRlProgressAudit'", RelativeLayout.class);
    viewProgressAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // rl_my_order and rl_message have no fields in the fragment, so only their listeners are set
    // and their views saved.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    viewMessage = view;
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
    ReleasePersonnelCenterFragment target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgCount = null;
    target.mAppBarLayout = null;
    target.mViewColorTheme = null;
    target.mViewColorGrayEfe = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvHead = null;
    target.mRlMyRelease = null;
    target.mRlProgressAudit = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the rows from forwarding clicks to the fragment after
    // unbinding.
    viewMyRelease.setOnClickListener(null);
    viewMyRelease = null;
    viewProgressAudit.setOnClickListener(null);
    viewProgressAudit = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
