/*
 * Wires UserOrderDetailActivity to its layout. The constructor looks up each required view and
 * assigns it to the matching field of target. For the five action buttons it also keeps the view
 * in a field of its own and attaches a debounced listener that calls target.onClick. unbind clears
 * every field, removes the five listeners and forgets the target, and it may run only once.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.order_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UserOrderDetailActivity_ViewBinding implements Unbinder {
  private UserOrderDetailActivity target;

  /**
   * These five view fields keep the button views, so unbind can detach listeners without reading
   * the activity's button fields, which it nulls first.
   */
  private View view2131296354;

  private View view2131296357;

  private View view2131296375;

  private View view2131296362;

  private View view2131296381;

  @UiThread
  public UserOrderDetailActivity_ViewBinding(final UserOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent from source. Every view listed here must therefore exist in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvRentAmount = Utils.findRequiredViewAsType(source, R.id.tv_rent_amount, "field 'tvRentAmount'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvRentPay = Utils.findRequiredViewAsType(source, R.id.tv_rent_pay, "field 'tvRentPay'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // Each button is found once and used twice: cast to Button for the activity field and kept as
    // a plain View for its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    // castView throws if the found view is not a Button.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296354 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables clicks, so a quick double tap calls onClick once. All five listeners go to the
    // same onClick, which switches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The comment, renewal, continue and update buttons repeat the same find, cast, keep and
    // listen steps as the cancel button.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renewal, "field 'btnRenewal' and method 'onClick'");
    target.btnRenewal = Utils.castView(view, R.id.btn_renewal, "field 'btnRenewal'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_order, "field 'btnUpdateOrder' and method 'onClick'");
    target.btnUpdateOrder = Utils.castView(view, R.id.btn_update_order, "field 'btnUpdateOrder'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // scrollView is bound after the buttons; the order only decides which absent view is reported
    // first.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderDetailActivity target = this.target;
    // target is captured before the field is nulled, so the clears below can still run while a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.refreshLayout = null;
    target.tvName = null;
    target.tvApartment = null;
    target.tvAddress = null;
    target.tvTotalPay = null;
    target.tvReturnAmount = null;
    target.tvHouse = null;
    target.tvRentTime = null;
    target.tvRentAmount = null;
    target.tvDepositAmount = null;
    target.tvRentPay = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.btnCancel = null;
    target.btnComment = null;
    target.btnRenewal = null;
    target.btnContinue = null;
    target.btnUpdateOrder = null;
    target.scrollView = null;

    // Removing each listener drops its reference to the activity, held through the captured
    // target.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
