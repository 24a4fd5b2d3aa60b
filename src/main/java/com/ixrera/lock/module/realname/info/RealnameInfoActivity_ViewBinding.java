/*
 * Connects RealnameInfoActivity's annotated view fields to views in an inflated layout and later
 * clears them. The constructor looks up each id in the source view and stores the view on the
 * target, failing if a view is absent or of the wrong type. unbind is meant to be called once: a
 * second call finds target already null and throws.
 */
package com.ixrera.lock.module.realname.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class RealnameInfoActivity_ViewBinding implements Unbinder {
  public RealnameInfoActivity target;

  public RealnameInfoActivity_ViewBinding(RealnameInfoActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing or mistyped view in the
    // layout reports which field could not be filled.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.txtTitleNameVal = Utils.findRequiredViewAsType(source, R.id.txtTitleNameVal, "field 'txtTitleNameVal'", TextView.class);
    target.imgIdCardHead = Utils.findRequiredViewAsType(source, R.id.imgIdCardHead, "field 'imgIdCardHead'", ImageView.class);
    target.txtTitleGenderVal = Utils.findRequiredViewAsType(source, R.id.txtTitleGenderVal, "field 'txtTitleGenderVal'", TextView.class);
    target.txtTitleNationVal = Utils.findRequiredViewAsType(source, R.id.txtTitleNationVal, "field 'txtTitleNationVal'", TextView.class);
    target.txtTitleBirthYearVal = Utils.findRequiredViewAsType(source, R.id.txtTitleBirthYearVal, "field 'txtTitleBirthYearVal'", TextView.class);
    target.txtTitleBirthMonthVal = Utils.findRequiredViewAsType(source, R.id.txtTitleBirthMonthVal, "field 'txtTitleBirthMonthVal'", TextView.class);
    target.txtTitleBirthDayVal = Utils.findRequiredViewAsType(source, R.id.txtTitleBirthDayVal, "field 'txtTitleBirthDayVal'", TextView.class);
    target.txtTitleAddrVal = Utils.findRequiredViewAsType(source, R.id.txtTitleAddrVal, "field 'txtTitleAddrVal'", TextView.class);
    target.txtTitleIDNumberVal = Utils.findRequiredViewAsType(source, R.id.txtTitleIDNumberVal, "field 'txtTitleIDNumberVal'", TextView.class);
  }

  @Override
  public void unbind() {
    RealnameInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the IllegalStateException
    // above instead of nulling the fields twice.
    this.target = null;

    target.actionBar = null;
    target.txtTitleNameVal = null;
    target.imgIdCardHead = null;
    target.txtTitleGenderVal = null;
    target.txtTitleNationVal = null;
    target.txtTitleBirthYearVal = null;
    target.txtTitleBirthMonthVal = null;
    target.txtTitleBirthDayVal = null;
    target.txtTitleAddrVal = null;
    target.txtTitleIDNumberVal = null;
  }
}
