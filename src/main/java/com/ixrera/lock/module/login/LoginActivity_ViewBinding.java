/*
 * Binds LoginActivity's tab layout and view pager from the inflated view at construction and
 * clears both fields in unbind, which throws if it is called a second time.
 */
package com.ixrera.lock.module.login;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsanor.widget.JTabLayout;
import com.ixrera.xiaoyu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type, so the layout must keep both IDs.
    target.jTabLayout = Utils.findRequiredViewAsType(source, R.id.jtabLayout, "field 'jTabLayout'", JTabLayout.class);
    target.viewPagerLogin = Utils.findRequiredViewAsType(source, R.id.viewPagerLogin, "field 'viewPagerLogin'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jTabLayout = null;
    target.viewPagerLogin = null;
  }
}
