/*
 * Connects ManagerAddActivity's fields to views in its layout and sends taps on the scanner row
 * and the confirm button to toScannerInterface and onAddManager through debounced listeners. The
 * constructor looks up each required view by id and casts it to its field type. It keeps the two
 * clickable views so unbind can detach their listeners. unbind nulls the activity's fields and can
 * run only once; a second call throws IllegalStateException.
 */
package com.ixrera.lock.module.lock.manager.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.module.lock.add.LockFunctionView;
import com.ixrera.xiaoyu.R;

public class ManagerAddActivity_ViewBinding implements Unbinder {
  public ManagerAddActivity target;

  public View btnConfirmView;

  public View viewScannerView;

  public ManagerAddActivity_ViewBinding(final ManagerAddActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    view = Utils.findRequiredView(source, R.id.viewScanner, "field 'viewScanner' and method 'toScannerInterface'");
    target.viewScanner = Utils.castView(view, R.id.viewScanner, "field 'viewScanner'", LockFunctionView.class);
    // The clickable view is kept in its own field because unbind clears its listener after the
    // target's fields have been nulled.
    viewScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toScannerInterface();
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onAddManager'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddManager();
      }
    });
  }

  @Override
  public void unbind() {
    ManagerAddActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.viewScanner = null;
    target.editPhone = null;
    target.btnConfirm = null;

    viewScannerView.setOnClickListener(null);
    viewScannerView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
