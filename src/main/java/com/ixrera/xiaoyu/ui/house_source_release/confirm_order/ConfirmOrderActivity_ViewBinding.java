/*
 * Wires ConfirmOrderActivity's annotated fields to views looked up in the given source view, and
 * routes clicks on the call, confirm and consult buttons to the activity's single onClick. Each
 * view that gets a listener is kept in a field so unbind can detach it. Unbind also nulls every
 * bound field and the target, so the binding can be cleared once only.
 */
package com.ixrera.xiaoyu.ui.house_source_release.confirm_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * These three View fields hold the buttons that received listeners, so unbind can remove them.
   */
  private View view2131296353;

  private View view2131296358;

  private View view2131296359;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvRentAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvRentAmount'", TextView.class);
    target.tvRentPay = Utils.findRequiredViewAsType(source, R.id.tv_rent_pay, "field 'tvRentPay'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDepositPay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay, "field 'tvDepositPay'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The call button is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_call_master, "field 'btnCallMaster' and method 'onClick'");
    target.btnCallMaster = Utils.castView(view, R.id.btn_call_master, "field 'btnCallMaster'", Button.class);
    view2131296353 = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consult, "method 'onClick'");
    view2131296359 = view;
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
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because target is cleared straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvName = null;
    target.tvRentTime = null;
    target.tvRentAmount = null;
    target.tvRentPay = null;
    target.tvPayTime = null;
    target.tvDepositPay = null;
    target.tvAmount = null;
    target.btnCallMaster = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
