/*
 * Connects AddLockSuccessActivity to its animation image and refresh layout: both are written into
 * the activity from source and cleared again in unbind().
 */
package com.ixrera.xiaoyu.ui.lock_device.add_success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views of AddLockSuccessActivity by resource id, and releases them again in unbind().
 */
public class AddLockSuccessActivity_ViewBinding implements Unbinder {
  private AddLockSuccessActivity target;

  @UiThread
  public AddLockSuccessActivity_ViewBinding(final AddLockSuccessActivity target, View source) {
    this.target = target;

    // Throws, naming mIvAnimation, if iv_animation is missing or is not an ImageView.
    target.mIvAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'mIvAnimation'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLockSuccessActivity target = this.target;
    // target is null only after a previous unbind(), so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAnimation = null;
    target.mRefreshLayout = null;
  }
}
