/*
 * Binds the wallet activity's views with ButterKnife. The constructor finds each required view in
 * the given root, casts it and stores it in the activity's field, and wires a debounced click on
 * the details row to toHotelExpensesInterface. unbind may run only once: it nulls every bound
 * field and removes the click listener, and a second call throws IllegalStateException.
 */
package com.ixrera.lock.module.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class AccountActivity_ViewBinding implements Unbinder {
  public AccountActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's own field
   * has been nulled.
   */
  public View accountListView;

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.txtBalanceVal = Utils.findRequiredViewAsType(source, R.id.txtBalanceVal, "field 'txtBalanceVal'", TextView.class);
    target.txtDiscountsVal = Utils.findRequiredViewAsType(source, R.id.txtDiscountsVal, "field 'txtDiscountsVal'", TextView.class);
    target.txtTotalVal = Utils.findRequiredViewAsType(source, R.id.txtTotalVal, "field 'txtTotalVal'", TextView.class);
    // Looked up as a plain View so one lookup serves both the cast field and the click listener.
    // The description names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.accountList, "field 'accountList' and method 'toHotelExpensesInterface'");
    target.accountList = Utils.castView(view, R.id.accountList, "field 'accountList'", TextView.class);
    accountListView = view;
    // Debouncing drops taps that come too soon after the last one, so a quick double tap starts
    // the expenses screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHotelExpensesInterface();
      }
    });
    target.recyclerDiscounts = Utils.findRequiredViewAsType(source, R.id.recyclerDiscounts, "field 'recyclerDiscounts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // Fails on a repeated unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.txtBalanceVal = null;
    target.txtDiscountsVal = null;
    target.txtTotalVal = null;
    target.accountList = null;
    target.recyclerDiscounts = null;

    accountListView.setOnClickListener(null);
    accountListView = null;
  }
}
