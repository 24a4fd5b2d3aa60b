/*
 * Binds the title bar and details list of the expenses screen with ButterKnife in the constructor,
 * and unbind nulls both fields. unbind may run only once: it clears target, so a second call
 * throws IllegalStateException.
 */
package com.ixrera.lock.module.account.expenses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HotelExpensesActivity_ViewBinding implements Unbinder {
  public HotelExpensesActivity target;

  public HotelExpensesActivity_ViewBinding(HotelExpensesActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.expensesList = Utils.findRequiredViewAsType(source, R.id.expensesList, "field 'expensesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotelExpensesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.expensesList = null;
  }
}
