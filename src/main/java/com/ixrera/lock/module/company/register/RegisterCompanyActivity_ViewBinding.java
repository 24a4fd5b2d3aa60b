/*
 * ButterKnife binder for RegisterCompanyActivity. It fills the activity's five @BindView fields
 * from the source view, and unbind clears them again.
 */
package com.ixrera.lock.module.company.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class RegisterCompanyActivity_ViewBinding implements Unbinder {
  public RegisterCompanyActivity target;

  public RegisterCompanyActivity_ViewBinding(RegisterCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // type, so a layout that doesn't match the fields fails here at bind time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", YMActionBar.class);
    target.editMobilePhone = Utils.findRequiredViewAsType(source, R.id.editMobilePhone, "field 'editMobilePhone'", EditText.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.editCheckCode, "field 'editCheckCode'", EditText.class);
    target.btnGetCheckCode = Utils.findRequiredViewAsType(source, R.id.btnGetCheckCode, "field 'btnGetCheckCode'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterCompanyActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this activity's references to the views once they are unbound.
    target.actionBar = null;
    target.editMobilePhone = null;
    target.editCheckCode = null;
    target.btnGetCheckCode = null;
    target.btnLogin = null;
  }
}
