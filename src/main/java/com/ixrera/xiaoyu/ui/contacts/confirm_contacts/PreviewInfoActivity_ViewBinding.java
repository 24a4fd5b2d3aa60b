/*
 * Connects PreviewInfoActivity's annotated fields and its finish-button click handler to the views
 * of its layout, and undoes that on unbind. The constructor must run after the layout is inflated,
 * because each lookup fails when its id is missing. unbind may be called only once; it clears the
 * fields and the click listener so the activity and views are no longer held.
 */
package com.ixrera.xiaoyu.ui.contacts.confirm_contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class PreviewInfoActivity_ViewBinding implements Unbinder {
  private PreviewInfoActivity target;

  private View btnAccomplishView;

  @UiThread
  public PreviewInfoActivity_ViewBinding(final PreviewInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'mTvMobilePhone'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The click goes through a debouncing listener, on top of the activity's own 500 ms check.
    view = Utils.findRequiredView(source, R.id.btn_accomplish, "method 'onClick'");
    btnAccomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewInfoActivity target = this.target;
    // A second unbind throws, since the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvRemark = null;
    target.mTvMobilePhone = null;
    target.mRefreshLayout = null;

    btnAccomplishView.setOnClickListener(null);
    btnAccomplishView = null;
  }
}
