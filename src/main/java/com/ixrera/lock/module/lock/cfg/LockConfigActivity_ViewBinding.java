/*
 * Binds the views of a LockConfigActivity layout to the activity's fields and routes their
 * check-change and click events to the activity's handler methods. The constructor finds each view
 * by resource id inside the source view and casts it to the field's type. For each view that gets
 * a listener, it also keeps a second reference in this binding, so the listener can be detached
 * later. unbind is meant to run once: it nulls the activity's fields and removes all thirteen
 * listeners attached here. A second call throws IllegalStateException.
 */
package com.ixrera.lock.module.lock.cfg;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.SwitchRoundView;
import com.ixrera.xiaoyu.R;

public class LockConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the "still bound" flag, so this
   * field must not be cleared anywhere else.
   */
  public LockConfigActivity target;

  /**
   * Kept alongside target.boxFingerprint because unbind nulls the activity field first and still
   * needs the view to remove its change listener.
   */
  public View viewBoxFingerprint;

  public View viewBoxIDCard;

  public View viewBoxPasswd;

  public View viewRadioForever;

  public View viewRadioCustom;

  public View viewRadioPhoneReceiver;

  public View viewRadioHandInput;

  /**
   * Typed as plain View because unbind only needs setOnClickListener, not the TextView cast.
   */
  public View viewTxtStartDate;

  public View viewTxtEndDate;

  public View viewBtnConfirm;

  public View viewSpecialFocus;

  public View viewLayoutFocus;

  public View viewBoxFocus;

  /**
   * Butter Knife's findRequiredView throws IllegalStateException when an id is absent from source,
   * and the quoted description is used in that message. A layout missing any of these ids
   * therefore fails here rather than leaving a null field.
   */
  public LockConfigActivity_ViewBinding(final LockConfigActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    // The shared local view is looked up once, then cast for the field, stored for unbind and
    // given its listener, in that order. Reordering so the next lookup overwrites it first would
    // attach the listener to the wrong widget.
    view = Utils.findRequiredView(source, R.id.boxFingerprint, "field 'boxFingerprint' and method 'onUnlockMethodEvent'");
    target.boxFingerprint = Utils.castView(view, R.id.boxFingerprint, "field 'boxFingerprint'", CheckBox.class);
    viewBoxFingerprint = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUnlockMethodEvent(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxIDCard, "field 'boxIDCard' and method 'onUnlockMethodEvent'");
    target.boxIDCard = Utils.castView(view, R.id.boxIDCard, "field 'boxIDCard'", CheckBox.class);
    viewBoxIDCard = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUnlockMethodEvent(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxPasswd, "field 'boxPasswd' and method 'onUnlockMethodEvent'");
    target.boxPasswd = Utils.castView(view, R.id.boxPasswd, "field 'boxPasswd'", CheckBox.class);
    viewBoxPasswd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUnlockMethodEvent(buttonView, isChecked);
      }
    });
    // The group gets a field but no listener; date-option events come only from the two radio
    // buttons bound below.
    target.radioUnlockDate = Utils.findRequiredViewAsType(source, R.id.radioUnlockDate, "field 'radioUnlockDate'", RadioGroup.class);
    // A check-change listener fires on unchecking as well as checking, so onDateOptionEvent
    // receives isChecked to tell the two cases apart.
    view = Utils.findRequiredView(source, R.id.radioForever, "field 'radioForever' and method 'onDateOptionEvent'");
    target.radioForever = Utils.castView(view, R.id.radioForever, "field 'radioForever'", RadioButton.class);
    viewRadioForever = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDateOptionEvent(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioCustom, "field 'radioCustom' and method 'onDateOptionEvent'");
    target.radioCustom = Utils.castView(view, R.id.radioCustom, "field 'radioCustom'", RadioButton.class);
    viewRadioCustom = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDateOptionEvent(buttonView, isChecked);
      }
    });

    // The two password-source radios share onPasswdOptionEvent in the same way the date radios
    // share their handler.
    view = Utils.findRequiredView(source, R.id.radioPhoneReceiver, "field 'radioPhoneReceiver' and method 'onPasswdOptionEvent'");
    target.radioPhoneReceiver = Utils.castView(view, R.id.radioPhoneReceiver, "field 'radioPhoneReceiver'", RadioButton.class);
    viewRadioPhoneReceiver = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPasswdOptionEvent(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioHandInput, "field 'radioHandInput' and method 'onPasswdOptionEvent'");
    target.radioHandInput = Utils.castView(view, R.id.radioHandInput, "field 'radioHandInput'", RadioButton.class);
    viewRadioHandInput = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPasswdOptionEvent(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate' and method 'onDatePickerEvent'");
    target.txtStartDate = Utils.castView(view, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    viewTxtStartDate = view;
    // Butter Knife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main loop, so a quick double tap reaches onDatePickerEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatePickerEvent(v);
      }
    });
    // Bound without any handler, so unbind only has to null the activity field for it.
    target.txtMark = Utils.findRequiredViewAsType(source, R.id.txtMark, "field 'txtMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtEndDate, "field 'txtEndDate' and method 'onDatePickerEvent'");
    target.txtEndDate = Utils.castView(view, R.id.txtEndDate, "field 'txtEndDate'", TextView.class);
    viewTxtEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatePickerEvent(v);
      }
    });
    // These six views have fields but no listeners and no tracking reference in this binding.
    target.clayoutRecordPss = Utils.findRequiredViewAsType(source, R.id.clayoutRecordPss, "field 'clayoutRecordPss'", ConstraintLayout.class);
    target.editRecordPass = Utils.findRequiredViewAsType(source, R.id.editRecordPass, "field 'editRecordPass'", EditText.class);
    target.editReRecordPass = Utils.findRequiredViewAsType(source, R.id.editReRecordPass, "field 'editReRecordPass'", EditText.class);
    target.txtRecordPassHint = Utils.findRequiredViewAsType(source, R.id.txtRecordPassHint, "field 'txtRecordPassHint'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.txtPhoneHint = Utils.findRequiredViewAsType(source, R.id.txtPhoneHint, "field 'txtPhoneHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmEvent'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Debounced so a double tap on the button does not call onConfirmEvent twice in the same
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmEvent();
      }
    });
    target.txtRecordPass = Utils.findRequiredViewAsType(source, R.id.txtRecordPass, "field 'txtRecordPass'", TextView.class);
    // Although the view is a SwitchRoundView, it is wired with a click listener rather than a
    // check-change listener, and the handler takes no arguments.
    view = Utils.findRequiredView(source, R.id.specialFocusView, "field 'specialFocusView' and method 'toCfgSpecialFocus'");
    target.specialFocusView = Utils.castView(view, R.id.specialFocusView, "field 'specialFocusView'", SwitchRoundView.class);
    viewSpecialFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCfgSpecialFocus();
      }
    });
    // The whole layout acts as the click target for toCfgFocusInterface.
    view = Utils.findRequiredView(source, R.id.layoutFocus, "field 'layoutFocus' and method 'toCfgFocusInterface'");
    target.layoutFocus = Utils.castView(view, R.id.layoutFocus, "field 'layoutFocus'", ConstraintLayout.class);
    viewLayoutFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCfgFocusInterface();
      }
    });
    // The last checkbox routes to configFocusEvent rather than onUnlockMethodEvent, so it is not
    // treated as an unlock method.
    view = Utils.findRequiredView(source, R.id.boxFocus, "field 'boxFocus' and method 'configFocusEvent'");
    target.boxFocus = Utils.castView(view, R.id.boxFocus, "field 'boxFocus'", CheckBox.class);
    viewBoxFocus = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.configFocusEvent(buttonView, isChecked);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners. The activity is expected to call this
   * once, when its views go away.
   */
  @Override
  public void unbind() {
    LockConfigActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the binding itself stops holding the activity as soon as
    // unbind starts.
    this.target = null;

    // Nulling every bound field lets the activity outlive its views without pinning them in
    // memory.
    target.actionBar = null;
    target.boxFingerprint = null;
    target.boxIDCard = null;
    target.boxPasswd = null;
    target.radioUnlockDate = null;
    target.radioForever = null;
    target.radioCustom = null;
    target.radioPhoneReceiver = null;
    target.radioHandInput = null;
    target.txtStartDate = null;
    target.txtMark = null;
    target.txtEndDate = null;
    target.clayoutRecordPss = null;
    target.editRecordPass = null;
    target.editReRecordPass = null;
    target.txtRecordPassHint = null;
    target.editPhone = null;
    target.txtPhoneHint = null;
    target.btnConfirm = null;
    target.txtRecordPass = null;
    target.specialFocusView = null;
    target.layoutFocus = null;
    target.boxFocus = null;

    ((CompoundButton) viewBoxFingerprint).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped, because each anonymous listener
    // captures the activity and would otherwise keep it reachable from the view.
    viewBoxFingerprint = null;
    ((CompoundButton) viewBoxIDCard).setOnCheckedChangeListener(null);
    viewBoxIDCard = null;
    ((CompoundButton) viewBoxPasswd).setOnCheckedChangeListener(null);
    viewBoxPasswd = null;
    ((CompoundButton) viewRadioForever).setOnCheckedChangeListener(null);
    viewRadioForever = null;
    ((CompoundButton) viewRadioCustom).setOnCheckedChangeListener(null);
    viewRadioCustom = null;
    ((CompoundButton) viewRadioPhoneReceiver).setOnCheckedChangeListener(null);
    viewRadioPhoneReceiver = null;
    ((CompoundButton) viewRadioHandInput).setOnCheckedChangeListener(null);
    viewRadioHandInput = null;
    // Click listeners are detached with setOnClickListener(null), whereas the CompoundButton
    // entries above need setOnCheckedChangeListener(null).
    viewTxtStartDate.setOnClickListener(null);
    viewTxtStartDate = null;
    viewTxtEndDate.setOnClickListener(null);
    viewTxtEndDate = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewSpecialFocus.setOnClickListener(null);
    viewSpecialFocus = null;
    viewLayoutFocus.setOnClickListener(null);
    viewLayoutFocus = null;
    ((CompoundButton) viewBoxFocus).setOnCheckedChangeListener(null);
    viewBoxFocus = null;
  }
}
