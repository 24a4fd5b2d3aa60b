/*
 * Binds LockAddActivity's views by id, wires its event methods, and undoes both in unbind. The
 * constructor looks up each required view in source and stores it on the target's public fields.
 * It also keeps its own reference to every view that got a listener, so unbind can detach that
 * listener later. Clicks go through DebouncingOnClickListener, while the five preset checkboxes
 * get checked-change listeners that forward the button and its new state to onShortcutChecked.
 * unbind works once; a second call throws because target is already null.
 */
package com.ixrera.lock.module.lock.add;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  public LockAddActivity target;

  /**
   * This and the other View fields are kept only so unbind can remove the listeners attached to
   * them.
   */
  public View viewScanner;

  public View viewContact;

  public View boxHoney;

  public View boxDad;

  public View boxMom;

  public View boxSon;

  public View boxDau;

  public View boxCustom;

  public View clayoutContent;

  public View btnNext;

  public LockAddActivity_ViewBinding(final LockAddActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field for the error raised when the id is missing or the view has the
    // wrong type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    // A view that is both a field and an event source is looked up once, cast into the field, and
    // given its listener on that same instance.
    view = Utils.findRequiredView(source, R.id.viewScanner, "field 'viewScanner' and method 'toScannerInterface'");
    target.viewScanner = Utils.castView(view, R.id.viewScanner, "field 'viewScanner'", LockFunctionView.class);
    viewScanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toScannerInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewContact, "field 'viewContact' and method 'toChooseInterface'");
    target.viewContact = Utils.castView(view, R.id.viewContact, "field 'viewContact'", LockFunctionView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChooseInterface();
      }
    });
    target.shortcutAdd = Utils.findRequiredViewAsType(source, R.id.shortcutAdd, "field 'shortcutAdd'", ConstraintLayout.class);
    // A checked-change listener also fires on setChecked calls from code, not just on taps. This
    // is what lets the activity's single-choice logic run when it unchecks the previous box.
    view = Utils.findRequiredView(source, R.id.boxHoney, "field 'boxHoney' and method 'onShortcutChecked'");
    target.boxHoney = Utils.castView(view, R.id.boxHoney, "field 'boxHoney'", CheckBox.class);
    boxHoney = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShortcutChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxDad, "field 'boxDad' and method 'onShortcutChecked'");
    target.boxDad = Utils.castView(view, R.id.boxDad, "field 'boxDad'", CheckBox.class);
    boxDad = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShortcutChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxMom, "field 'boxMom' and method 'onShortcutChecked'");
    target.boxMom = Utils.castView(view, R.id.boxMom, "field 'boxMom'", CheckBox.class);
    boxMom = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShortcutChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxSon, "field 'boxSon' and method 'onShortcutChecked'");
    target.boxSon = Utils.castView(view, R.id.boxSon, "field 'boxSon'", CheckBox.class);
    boxSon = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShortcutChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.boxDau, "field 'boxDau' and method 'onShortcutChecked'");
    target.boxDau = Utils.castView(view, R.id.boxDau, "field 'boxDau'", CheckBox.class);
    boxDau = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShortcutChecked(buttonView, isChecked);
      }
    });
    // Unlike the five preset boxes, boxCustom gets a click listener, so setChecked from code does
    // not call back. onCoustomChecked corrects its state itself.
    view = Utils.findRequiredView(source, R.id.boxCustom, "field 'boxCustom' and method 'onCoustomChecked'");
    target.boxCustom = Utils.castView(view, R.id.boxCustom, "field 'boxCustom'", CheckBox.class);
    boxCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoustomChecked();
      }
    });
    // Tapping the summary panel opens the config screen through toLockCfgInterface.
    view = Utils.findRequiredView(source, R.id.clayoutContent, "field 'clayoutContent' and method 'toLockCfgInterface'");
    target.clayoutContent = Utils.castView(view, R.id.clayoutContent, "field 'clayoutContent'", ConstraintLayout.class);
    clayoutContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLockCfgInterface();
      }
    });
    // These views only show data and get no listeners, so unbind just nulls their target fields.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMethodVal = Utils.findRequiredViewAsType(source, R.id.txtMethodVal, "field 'txtMethodVal'", TextView.class);
    target.txtTimeVal = Utils.findRequiredViewAsType(source, R.id.txtTimeVal, "field 'txtTimeVal'", TextView.class);
    target.txtFingerPass = Utils.findRequiredViewAsType(source, R.id.txtFingerPass, "field 'txtFingerPass'", TextView.class);
    target.txtFingerPassVal = Utils.findRequiredViewAsType(source, R.id.txtFingerPassVal, "field 'txtFingerPassVal'", TextView.class);
    // btnNext starts the duplicate-name check and the add through onNextEvent.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextEvent'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextEvent();
      }
    });
  }

  @Override
  public void unbind() {
    LockAddActivity target = this.target;
    // Throws on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first. The listeners are then removed through the references
    // kept in this object, which is why they are stored separately.
    target.actionBar = null;
    target.viewScanner = null;
    target.viewContact = null;
    target.shortcutAdd = null;
    target.boxHoney = null;
    target.boxDad = null;
    target.boxMom = null;
    target.boxSon = null;
    target.boxDau = null;
    target.boxCustom = null;
    target.clayoutContent = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtMethodVal = null;
    target.txtTimeVal = null;
    target.txtFingerPass = null;
    target.txtFingerPassVal = null;
    target.btnNext = null;

    viewScanner.setOnClickListener(null);
    viewScanner = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    ((CompoundButton) boxHoney).setOnCheckedChangeListener(null);
    boxHoney = null;
    ((CompoundButton) boxDad).setOnCheckedChangeListener(null);
    boxDad = null;
    ((CompoundButton) boxMom).setOnCheckedChangeListener(null);
    boxMom = null;
    ((CompoundButton) boxSon).setOnCheckedChangeListener(null);
    boxSon = null;
    ((CompoundButton) boxDau).setOnCheckedChangeListener(null);
    boxDau = null;
    // The click listeners on boxCustom, the panel and btnNext are removed the same way as those on
    // the two function views.
    boxCustom.setOnClickListener(null);
    boxCustom = null;
    clayoutContent.setOnClickListener(null);
    clayoutContent = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
