/*
 * Binds OperationStatusActivity's status image, finish button and status text from the layout by
 * ID. Each lookup is required and throws, naming the field, if the view is missing; no listener is
 * attached here.
 */
package com.ixrera.xiaoyu.ui.user.status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class OperationStatusActivity_ViewBinding implements Unbinder {
  private OperationStatusActivity target;

  @UiThread
  public OperationStatusActivity_ViewBinding(OperationStatusActivity target, View source) {
    this.target = target;

    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mBtnAccomplish = Utils.findRequiredViewAsType(source, R.id.btn_accomplish, "field 'mBtnAccomplish'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationStatusActivity target = this.target;
    // unbind may run only once: it nulls target first, so a second call throws, and then it clears
    // the three view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStatus = null;
    target.mBtnAccomplish = null;
    target.mTvStatus = null;
  }
}
