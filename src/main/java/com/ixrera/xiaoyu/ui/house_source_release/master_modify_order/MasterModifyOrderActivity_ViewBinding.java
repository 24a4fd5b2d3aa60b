/*
 * Connects MasterModifyOrderActivity's view fields and its click handler to views in a given
 * layout, and undoes that on unbind. The constructor finds each required view by id, stores it in
 * the matching activity field, and keeps the two button views so unbind can later detach their
 * listeners. Bindings can be cleared once; a second unbind throws.
 */
package com.ixrera.xiaoyu.ui.house_source_release.master_modify_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class MasterModifyOrderActivity_ViewBinding implements Unbinder {
  private MasterModifyOrderActivity target;

  /**
   * Cancel button view, kept so unbind can remove its listener.
   */
  private View view2131296354;

  /**
   * Confirm button view, kept for the same reason.
   */
  private View view2131296358;

  @UiThread
  public MasterModifyOrderActivity_ViewBinding(final MasterModifyOrderActivity target, View view) {
    this.target = target;

    View view2;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeastTrem = Utils.findRequiredViewAsType(view, R.id.tv_least_trem, "field 'tvLeastTrem'", EditText.class);
    target.tvRentAmount = Utils.findRequiredViewAsType(view, R.id.tv_rent_amount, "field 'tvRentAmount'", EditText.class);
    target.tvRentNumber = Utils.findRequiredViewAsType(view, R.id.tv_rent_number, "field 'tvRentNumber'", EditText.class);
    target.tvDepositNumber = Utils.findRequiredViewAsType(view, R.id.tv_deposit_number, "field 'tvDepositNumber'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listCousult = Utils.findRequiredViewAsType(view, R.id.list_consult, "field 'listCousult'", RecyclerView.class);
    view2 = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onClick'");
    view2131296354 = view2;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity's
    // single onClick, which tells the buttons apart by id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onClick'");
    view2131296358 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterModifyOrderActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLeastTrem = null;
    target.tvRentAmount = null;
    target.tvRentNumber = null;
    target.tvDepositNumber = null;
    target.tvAmount = null;
    target.refreshLayout = null;
    target.listCousult = null;

    // Listeners are removed so the button views no longer call back into the activity.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
