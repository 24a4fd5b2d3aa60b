/*
 * Connects PersonAddActivity's fields to views in the inflated layout and wires up the confirm
 * button. The constructor looks up each required view by ID and fails if one is missing or has the
 * wrong type. It also sets a debouncing click listener on the confirm button that calls addEvent.
 * unbind later clears those fields and the listener.
 */
package com.ixrera.lock.module.person.add;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class PersonAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a second unbind finds null and throws.
   */
  public PersonAddActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  public View btnConfirmView;

  public PersonAddActivity_ViewBinding(final PersonAddActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", InputValueView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remarkView, "field 'remarkView'", InputValueView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", InputValueView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", InputValueView.class);
    target.realNameView = Utils.findRequiredViewAsType(source, R.id.realNameView, "field 'realNameView'", InputValueView.class);
    target.cardTypeView = Utils.findRequiredViewAsType(source, R.id.cardTypeView, "field 'cardTypeView'", InputValueView.class);
    target.cardNumView = Utils.findRequiredViewAsType(source, R.id.cardNumView, "field 'cardNumView'", InputValueView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'addEvent'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener ignores quick repeated taps, so they do not each start addEvent
    // and a new submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEvent();
      }
    });
  }

  @Override
  public void unbind() {
    PersonAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.actionBar = null;
    target.headView = null;
    target.remarkView = null;
    target.nameView = null;
    target.phoneView = null;
    target.realNameView = null;
    target.cardTypeView = null;
    target.cardNumView = null;
    target.btnConfirm = null;

    // Removing the listener drops the button's reference back to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
