/*
 * Binds LockerRegActivity's layout to its fields and handlers. The constructor looks up each
 * required view by id, casts it into the matching public field and attaches listeners that forward
 * clicks to toSelectCountry, checkcodeEvent, toUserProtocol and registerEvent, and checkbox
 * changes to checkChange. Views that carry listeners are also held in this object's own fields so
 * unbind can detach them. unbind clears the activity's fields and these references, and throws if
 * called a second time.
 */
package com.ixrera.lock.module.reg.locker;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class LockerRegActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  public LockerRegActivity target;

  /**
   * Each view* field keeps a view that has a listener attached, so unbind can remove it; both
   * country views route to the same toSelectCountry handler.
   */
  public View viewCountryName;

  public View viewCountryCode;

  public View viewGetCheckcode;

  public View viewUserAgreement;

  public View viewUserProtocol;

  public View viewReg;

  public LockerRegActivity_ViewBinding(final LockerRegActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the exception raised when
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.txtCountryName, "field 'txtCountryName' and method 'toSelectCountry'");
    target.txtCountryName = Utils.castView(view, R.id.txtCountryName, "field 'txtCountryName'", TextView.class);
    viewCountryName = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap does not open the country picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCountryCode, "field 'txtCountryCode' and method 'toSelectCountry'");
    target.txtCountryCode = Utils.castView(view, R.id.txtCountryCode, "field 'txtCountryCode'", TextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCountry();
      }
    });
    // The edit fields have no handlers, so a single call both finds and casts them, and no view
    // reference is kept for unbind.
    target.editMobilePhone = Utils.findRequiredViewAsType(source, R.id.editMobilePhone, "field 'editMobilePhone'", EditText.class);
    target.editCheckcode = Utils.findRequiredViewAsType(source, R.id.editCheckcode, "field 'editCheckcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCheckcode, "field 'btnGetCheckcode' and method 'checkcodeEvent'");
    target.btnGetCheckcode = Utils.castView(view, R.id.btnGetCheckcode, "field 'btnGetCheckcode'", Button.class);
    viewGetCheckcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkcodeEvent();
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    // A check-change listener, not a click listener, is used, so both user taps and programmatic
    // setChecked calls reach checkChange.
    view = Utils.findRequiredView(source, R.id.cboxUserAgreement, "field 'cboxUserAgreement' and method 'checkChange'");
    target.cboxUserAgreement = Utils.castView(view, R.id.cboxUserAgreement, "field 'cboxUserAgreement'", CheckBox.class);
    viewUserAgreement = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUserProtocol, "field 'txtUserProtocol' and method 'toUserProtocol'");
    target.txtUserProtocol = Utils.castView(view, R.id.txtUserProtocol, "field 'txtUserProtocol'", TextView.class);
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserProtocol();
      }
    });
    // The register button is debounced like the others, so a double tap does not start two
    // registration requests.
    view = Utils.findRequiredView(source, R.id.btnReg, "field 'btnReg' and method 'registerEvent'");
    target.btnReg = Utils.castView(view, R.id.btnReg, "field 'btnReg'", Button.class);
    viewReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerEvent();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because the field is nulled before the activity's fields are cleared
    // through it.
    LockerRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCountryName = null;
    target.txtCountryCode = null;
    target.editMobilePhone = null;
    target.editCheckcode = null;
    target.btnGetCheckcode = null;
    target.editPassword = null;
    target.cboxUserAgreement = null;
    target.txtUserProtocol = null;
    target.btnReg = null;

    // Listeners are removed before the references are dropped, so these views no longer hold the
    // activity through the anonymous listener classes.
    viewCountryName.setOnClickListener(null);
    viewCountryName = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewGetCheckcode.setOnClickListener(null);
    viewGetCheckcode = null;
    ((CompoundButton) viewUserAgreement).setOnCheckedChangeListener(null);
    viewUserAgreement = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewReg.setOnClickListener(null);
    viewReg = null;
  }
}
