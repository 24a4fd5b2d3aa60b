/*
 * Connects SuccessPaymentActivity to its layout for ButterKnife. The constructor finds the
 * required back icon in the source view, keeps a reference to it, and routes its debounced clicks
 * to the activity's onClick. unbind undoes this exactly once.
 */
package com.ixrera.xiaoyu.ui.house_source_release.success_payment_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class SuccessPaymentActivity_ViewBinding implements Unbinder {
  private SuccessPaymentActivity target;

  private View view2131296605;

  @UiThread
  public SuccessPaymentActivity_ViewBinding(final SuccessPaymentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296605 = view;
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
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
  }
}
