/*
 * Binds CountryCodeActivity's four views by looking each one up by id as a required view of the
 * expected type and assigning it to the activity's public field. unbind clears them. Unlike
 * RegConfigActivity_ViewBinding, this binder attaches no click listeners, so unbind has nothing to
 * detach.
 */
package com.ixrera.lock.module.reg.countrycode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.widget.SideBar;
import com.ixrera.xiaoyu.R;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  public CountryCodeActivity target;

  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.txtLetter = Utils.findRequiredViewAsType(source, R.id.txtLetter, "field 'txtLetter'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryCodeActivity target = this.target;
    // A second unbind call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recycleView = null;
    target.sideBar = null;
    target.txtLetter = null;
  }
}
