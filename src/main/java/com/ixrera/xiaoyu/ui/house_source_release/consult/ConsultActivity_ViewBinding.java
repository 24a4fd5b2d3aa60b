/*
 * Wires ConsultActivity's text field and refresh layout to views in the source view, and sends
 * confirm-button clicks to onClick through a debouncing listener. Unbind clears both fields and
 * removes that listener, and it can run once only.
 */
package com.ixrera.xiaoyu.ui.house_source_release.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ConsultActivity_ViewBinding implements Unbinder {
  private ConsultActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131296358;

  @UiThread
  public ConsultActivity_ViewBinding(final ConsultActivity target, View source) {
    this.target = target;

    View view;
    // Both views must exist with these types, or construction fails with an exception naming the
    // field.
    target.etConsultInfo = Utils.findRequiredViewAsType(source, R.id.et_consult_info, "field 'etConsultInfo'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296358 = view;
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
    ConsultActivity target = this.target;
    // Throws on a second call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConsultInfo = null;
    target.refreshLayout = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
