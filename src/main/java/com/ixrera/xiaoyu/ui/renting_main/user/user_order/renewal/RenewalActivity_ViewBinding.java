/*
 * Attaches RenewalActivity's nine TextView fields to the views in its layout and later releases
 * them. The constructor looks up each view by id in the source view and assigns it to the target's
 * field. unbind clears the target reference and every field, and it can succeed only once per
 * binding.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_order.renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class RenewalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private RenewalActivity target;

  @UiThread
  public RenewalActivity_ViewBinding(RenewalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and its
    // message uses the quoted field name.
    target.tvRentPay = Utils.findRequiredViewAsType(source, R.id.tv_rent_pay, "field 'tvRentPay'", TextView.class);
    target.tvRentAmount = Utils.findRequiredViewAsType(source, R.id.tv_rent_amount, "field 'tvRentAmount'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvRentPay = null;
    target.tvRentAmount = null;
    target.tvRentTime = null;
    target.tvHouse = null;
    target.tvApartment = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvTotalPay = null;
    target.tvPayAmount = null;
  }
}
