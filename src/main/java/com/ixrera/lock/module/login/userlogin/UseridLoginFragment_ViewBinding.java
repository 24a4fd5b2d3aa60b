/*
 * Wires the views of UseridLoginFragment's layout into its fields and routes clicks on the login
 * button and both text links to the fragment's handler methods. The constructor must run after the
 * layout is inflated, since every lookup is required and fails with an exception when an id is
 * missing. The three clickable views are kept here so unbind can detach their listeners. unbind
 * then clears all fields and the target, and a second call throws.
 */
package com.ixrera.lock.module.login.userlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UseridLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  public UseridLoginFragment target;

  public View loginButtonView;
  public View quickRegView;
  public View forgetPassView;

  public UseridLoginFragment_ViewBinding(final UseridLoginFragment target, View source) {
    this.target = target;

    target.editMobilePhone = Utils.findRequiredViewAsType(source, R.id.editMobilePhone, "field 'editMobilePhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'loginEvent'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a rapid
    // double tap calls loginEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtQuickRegister, "field 'txtQuickRegister' and method 'toQuickRegInterface'");
    target.txtQuickRegister = Utils.castView(view, R.id.txtQuickRegister, "field 'txtQuickRegister'", TextView.class);
    quickRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQuickRegInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgetPassword, "field 'txtForgetPassword' and method 'toForgetPassInterface'");
    target.txtForgetPassword = Utils.castView(view, R.id.txtForgetPassword, "field 'txtForgetPassword'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetPassInterface();
      }
    });
  }

  @Override
  public void unbind() {
    UseridLoginFragment target = this.target;
    // Copying the field to a local and then nulling it makes a repeated unbind fail fast instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobilePhone = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.txtQuickRegister = null;
    target.txtForgetPassword = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    quickRegView.setOnClickListener(null);
    quickRegView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
  }
}
