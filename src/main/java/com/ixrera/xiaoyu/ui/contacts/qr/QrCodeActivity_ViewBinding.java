/*
 * Fills QrCodeActivity's view fields from a root view by resource id and forwards long presses on
 * the QR image to saveToPhone; unbind reverses both. Each lookup throws if the view is absent or
 * of the wrong type.
 */
package com.ixrera.xiaoyu.ui.contacts.qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View view0;

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'mIvQr' and method 'saveToPhone'");
    target.mIvQr = Utils.castView(view, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    // Kept so unbind can detach the long-click listener after the activity's fields are cleared.
    view0 = view;
    // Returns saveToPhone's result, so a false result leaves the long press unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.saveToPhone();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mIvQr = null;
    target.mRefreshLayout = null;

    view0.setOnLongClickListener(null);
    view0 = null;
  }
}
