/*
 * Binds LockSceneActivity's views and event handlers. The constructor stores each required view in
 * the activity's public fields. It routes checked-state changes of rbtnHome and rbtnCompany to
 * onCheckScene, and clicks on rbtnOther and btnConfirm to debounced handlers. unbind clears the
 * fields and detaches each listener, and may run only once.
 */
package com.ixrera.lock.module.lock.scene;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockSceneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already released.
   */
  public LockSceneActivity target;

  /**
   * Kept so unbind can detach the listener attached to each of these four views.
   */
  public View homeRadioView;

  public View companyRadioView;

  public View otherRadioView;

  public View confirmView;

  public LockSceneActivity_ViewBinding(final LockSceneActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    // The home and company buttons report every checked-state change, not clicks. The view is cast
    // to CompoundButton because setOnCheckedChangeListener is not on View.
    view = Utils.findRequiredView(source, R.id.rbtnHome, "field 'rbtnHome' and method 'onCheckScene'");
    target.rbtnHome = Utils.castView(view, R.id.rbtnHome, "field 'rbtnHome'", RadioButton.class);
    homeRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckScene(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtnCompany, "field 'rbtnCompany' and method 'onCheckScene'");
    target.rbtnCompany = Utils.castView(view, R.id.rbtnCompany, "field 'rbtnCompany'", RadioButton.class);
    companyRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckScene(p0, p1);
      }
    });
    // Other uses a debounced click listener instead, so a tap on it opens the dialog even when it
    // is already checked.
    view = Utils.findRequiredView(source, R.id.rbtnOther, "field 'rbtnOther' and method 'onOtherSceneEvent'");
    target.rbtnOther = Utils.castView(view, R.id.rbtnOther, "field 'rbtnOther'", RadioButton.class);
    otherRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherSceneEvent();
      }
    });
    // Debounced so that a fast double tap on Confirm results in a single saveScene call.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmEvent'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmEvent();
      }
    });
  }

  /**
   * Clears the fields first and then removes the listeners; the same CompoundButton casts are
   * needed to clear the checked-change listeners.
   */
  @Override
  public void unbind() {
    LockSceneActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rbtnHome = null;
    target.rbtnCompany = null;
    target.rbtnOther = null;
    target.btnConfirm = null;

    ((CompoundButton) homeRadioView).setOnCheckedChangeListener(null);
    homeRadioView = null;
    ((CompoundButton) companyRadioView).setOnCheckedChangeListener(null);
    companyRadioView = null;
    otherRadioView.setOnClickListener(null);
    otherRadioView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
