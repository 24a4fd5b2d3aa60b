/*
 * Finds the seven views LockEmptyFragment needs by id and assigns them to its fields, and unbind
 * nulls those same fields. Each lookup throws, naming the field, if the id is absent or the view
 * is of the wrong type. No listeners are attached here, so unbinding only clears references.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_empty_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.ixrera.xiaoyu.R;

public class LockEmptyFragment_ViewBinding implements Unbinder {
  private LockEmptyFragment target;

  @UiThread
  public LockEmptyFragment_ViewBinding(LockEmptyFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // mViewEmpty is taken as a plain View, so no type check is made for it.
    target.mViewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    target.mIvMsgIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_icon, "field 'mIvMsgIcon'", ImageView.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
    target.mLlMsgView = Utils.findRequiredViewAsType(source, R.id.ll_msg_view, "field 'mLlMsgView'", LinearLayout.class);
    target.mLlScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockEmptyFragment target = this.target;
    // Guards against unbinding twice: target is nulled on the first call and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mViewEmpty = null;
    target.mIvMsgIcon = null;
    target.mTvMsgContent = null;
    target.mLlMsgView = null;
    target.mLlScan = null;
    target.mRefreshLayout = null;
  }
}
