/*
 * Wires ChargeMoneyActivity's views and click handlers from a root view and tears them down again.
 * The constructor looks up each view by id, stores it in the activity's fields and attaches click
 * listeners that call balanceAllout and balanceOutClick. The two clickable views are also kept
 * here so unbind can detach their listeners. unbind clears the activity's fields and may run only
 * once.
 */
package com.ixrera.xiaoyu.ui.balance.chargemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ChargeMoneyActivity_ViewBinding implements Unbinder {
  private ChargeMoneyActivity target;

  /**
   * Held only so unbind can remove the listener from this exact view.
   */
  private View view2131296355;

  private View view2131297293;

  @UiThread
  public ChargeMoneyActivity_ViewBinding(final ChargeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail immediately if the id is missing from the layout or has the
    // wrong type, naming the field in the message.
    target.editBalance = Utils.findRequiredViewAsType(source, R.id.editBalance, "field 'editBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtBalanceAllout, "field 'txtBalanceAllout' and method 'balanceAllout'");
    target.txtBalanceAllout = Utils.castView(view, R.id.txtBalanceAllout, "field 'txtBalanceAllout'", TextView.class);
    view2131297293 = view;
    // The debouncing listener collapses rapid repeated clicks into a single call of the target
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.balanceAllout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge_money, "field 'btnChargeMoney' and method 'balanceOutClick'");
    target.btnChargeMoney = Utils.castView(view, R.id.btn_charge_money, "field 'btnChargeMoney'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.balanceOutClick();
      }
    });
    target.txtBalanceNow = Utils.findRequiredViewAsType(source, R.id.txtBalanceNow, "field 'txtBalanceNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeMoneyActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBalance = null;
    target.txtBalanceAllout = null;
    target.btnChargeMoney = null;
    target.txtBalanceNow = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
