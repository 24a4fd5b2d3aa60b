/*
 * Butter Knife binding for HomeNetOrderActivity. The constructor finds each required view in
 * source by id, casts it, stores it in the activity's fields, and wires debounced clicks from the
 * submit label and the question icon to onSubmitOrder and showDetailsCharges. unbind reverses
 * this: it clears the activity's view fields and detaches both listeners. It clears target first,
 * so a second call throws.
 */
package com.ixrera.lock.module.house.norder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HomeNetOrderActivity_ViewBinding implements Unbinder {
  public HomeNetOrderActivity target;

  /**
   * Both views are kept so unbind can remove their click listeners.
   */
  public View submitOrderView;
  public View detailsView;

  public HomeNetOrderActivity_ViewBinding(HomeNetOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.editLivePerson = Utils.findRequiredViewAsType(source, R.id.editLivePerson, "field 'editLivePerson'", EditText.class);
    View view;
    // The view is looked up once and used both as the field value and as the click source.
    target.txtSubmitOrder = Utils.castView(view = Utils.findRequiredView(source, R.id.txtSubmitOrder, "field 'txtSubmitOrder' and method 'onSubmitOrder'"), R.id.txtSubmitOrder, "field 'txtSubmitOrder'", TextView.class);
    this.submitOrderView = view;
    // The debouncing listener filters rapid repeat clicks, so one tap triggers at most one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitOrder();
      }
    });
    target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txtHotelName, "field 'txtHotelName'", TextView.class);
    target.txtRoomType = Utils.findRequiredViewAsType(source, R.id.txtRoomType, "field 'txtRoomType'", TextView.class);
    target.txtHintCancel = Utils.findRequiredViewAsType(source, R.id.txtHintCancel, "field 'txtHintCancel'", TextView.class);
    target.txtCheckingInDate = Utils.findRequiredViewAsType(source, R.id.txtCheckingInDate, "field 'txtCheckingInDate'", TextView.class);
    target.txtPersonPhoneVal = Utils.findRequiredViewAsType(source, R.id.txtPersonPhoneVal, "field 'txtPersonPhoneVal'", TextView.class);
    target.txtRoomPrice = Utils.findRequiredViewAsType(source, R.id.txtRoomPrice, "field 'txtRoomPrice'", TextView.class);
    target.hintVal = Utils.findRequiredViewAsType(source, R.id.hintVal, "field 'hintVal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtRoomNum = Utils.findRequiredViewAsType(source, R.id.txtRoomNum, "field 'txtRoomNum'", TextView.class);
    target.txtLiveRemind = Utils.findRequiredViewAsType(source, R.id.txtLiveRemind, "field 'txtLiveRemind'", TextView.class);
    View view1;
    // The question icon has no field; it is bound only for its click.
    view1 = Utils.findRequiredView(source, R.id.imgQuestion, "method 'showDetailsCharges'");
    this.detailsView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetailsCharges();
      }
    });
  }

  @Override
  public void unbind() {
    HomeNetOrderActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind hits this check instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.editLivePerson = null;
    target.txtSubmitOrder = null;
    target.txtHotelName = null;
    target.txtRoomType = null;
    target.txtHintCancel = null;
    target.txtCheckingInDate = null;
    target.txtPersonPhoneVal = null;
    target.txtRoomPrice = null;
    target.hintVal = null;
    target.recyclerView = null;
    target.txtRoomNum = null;
    target.txtLiveRemind = null;

    // Listeners are detached because the views could still reference the activity through them.
    this.submitOrderView.setOnClickListener(null);
    this.submitOrderView = null;
    this.detailsView.setOnClickListener(null);
    this.detailsView = null;
  }
}
