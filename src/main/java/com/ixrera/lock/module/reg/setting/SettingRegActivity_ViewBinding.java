/*
 * Connects SettingRegActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each view by id in source, casts it to the field's type and stores it on target,
 * failing when a required view is absent. The four clickable views are also kept in fields here so
 * unbind can detach their listeners; each listener is a DebouncingOnClickListener that forwards to
 * one activity method. unbind clears all of this and may run only once.
 */
package com.ixrera.lock.module.reg.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class SettingRegActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public SettingRegActivity target;

  public View viewGetCheckcode;

  public View viewReg;

  public View viewCall;

  public View viewUserProtocol;

  public SettingRegActivity_ViewBinding(final SettingRegActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the listener is set on
    // the same object the field holds.
    View view;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.llCheckcode = Utils.findRequiredViewAsType(source, R.id.llCheckcode, "field 'llCheckcode'", LinearLayout.class);
    target.editCheckcode = Utils.findRequiredViewAsType(source, R.id.editCheckcode, "field 'editCheckcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCheckcode, "field 'btnGetCheckcode' and method 'onGetCheckCode'");
    target.btnGetCheckcode = Utils.castView(view, R.id.btnGetCheckcode, "field 'btnGetCheckcode'", Button.class);
    viewGetCheckcode = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap sends one code request
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCheckCode();
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.cboxUserAgreement = Utils.findRequiredViewAsType(source, R.id.cboxUserAgreement, "field 'cboxUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txtUserProtocol, "field 'txtUserProtocol' and method 'showUserProtocol'");
    target.txtUserProtocol = Utils.castView(view, R.id.txtUserProtocol, "field 'txtUserProtocol'", TextView.class);
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCall, "field 'txtCall' and method 'toPreCall'");
    target.txtCall = Utils.castView(view, R.id.txtCall, "field 'txtCall'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPreCall();
      }
    });
    // btnReg forwards to onConfirmEvent, which starts registration in the presenter.
    view = Utils.findRequiredView(source, R.id.btnReg, "field 'btnReg' and method 'onConfirmEvent'");
    target.btnReg = Utils.castView(view, R.id.btnReg, "field 'btnReg'", Button.class);
    viewReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmEvent();
      }
    });
  }

  @Override
  public void unbind() {
    SettingRegActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.txtPhone = null;
    target.llCheckcode = null;
    target.editCheckcode = null;
    target.btnGetCheckcode = null;
    target.editPassword = null;
    target.cboxUserAgreement = null;
    target.txtUserProtocol = null;
    target.txtCall = null;
    target.btnReg = null;

    // Listeners are removed so the anonymous listener classes, which hold target, no longer keep
    // the activity reachable through these views.
    viewGetCheckcode.setOnClickListener(null);
    viewGetCheckcode = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewReg.setOnClickListener(null);
    viewReg = null;
  }
}
