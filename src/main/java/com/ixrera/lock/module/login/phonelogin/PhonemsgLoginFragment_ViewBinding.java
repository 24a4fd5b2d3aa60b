/*
 * Binds the phone login fragment's six views and wires click handlers on the send code button, the
 * login button and the quick registration link. It keeps those three views so unbind can detach
 * their listeners. The forgot password link is bound as a field only and gets no handler here.
 * unbind nulls every field and listener and throws IllegalStateException if the bindings were
 * already cleared, so it must run once per binding.
 */
package com.ixrera.lock.module.login.phonelogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class PhonemsgLoginFragment_ViewBinding implements Unbinder {
  public PhonemsgLoginFragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for the two
   * fields below.
   */
  public View checkCodeClickView;

  public View loginClickView;

  public View quickRegClickView;

  public PhonemsgLoginFragment_ViewBinding(final PhonemsgLoginFragment target, View source) {
    this.target = target;

    View view;
    target.editMobilePhone = Utils.findRequiredViewAsType(source, R.id.editMobilePhone, "field 'editMobilePhone'", EditText.class);
    target.editCheckcode = Utils.findRequiredViewAsType(source, R.id.editCheckcode, "field 'editCheckcode'", EditText.class);
    // The view is looked up untyped first, so the same instance serves as both the typed field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.btnGetCheckcode, "field 'btnGetCheckcode' and method 'checkCodeEvent'");
    target.btnGetCheckcode = Utils.castView(view, R.id.btnGetCheckcode, "field 'btnGetCheckcode'", Button.class);
    checkCodeClickView = view;
    // Butterknife's debouncing listener ignores a click that follows another in quick succession,
    // so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCodeEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'loginEvent'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtQuickRegister, "field 'txtQuickRegister' and method 'toQuickRegInterface'");
    target.txtQuickRegister = Utils.castView(view, R.id.txtQuickRegister, "field 'txtQuickRegister'", TextView.class);
    quickRegClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQuickRegInterface();
      }
    });
    // Throws like the other lookups if the view is missing, even though no handler is attached to
    // it.
    target.txtForgetPassword = Utils.findRequiredViewAsType(source, R.id.txtForgetPassword, "field 'txtForgetPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    PhonemsgLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobilePhone = null;
    target.editCheckcode = null;
    target.btnGetCheckcode = null;
    target.btnLogin = null;
    target.txtQuickRegister = null;
    target.txtForgetPassword = null;

    // The listeners capture the fragment, so they are detached here; otherwise the views would
    // keep the destroyed fragment reachable.
    checkCodeClickView.setOnClickListener(null);
    checkCodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    quickRegClickView.setOnClickListener(null);
    quickRegClickView = null;
  }
}
