/*
 * Connects ScannerCardActivity's bound fields and click handlers to views in its layout. The
 * constructor looks up each view by id, assigns it to the activity, and keeps the clickable views
 * so unbind can clear their listeners. unbind nulls every reference and can be called only once.
 */
package com.ixrera.xiaoyu.ui.contacts.scanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.xiaoyu.R;

public class ScannerCardActivity_ViewBinding implements Unbinder {
  private ScannerCardActivity target;

  private View lightOffClick;
  private View backClick;

  @UiThread
  public ScannerCardActivity_ViewBinding(ScannerCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or has the wrong type, and the description
    // string names the field in that error.
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'barcodeView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_light, "field 'lightOff' and method 'lightSwitch'");
    target.lightOff = view;
    // This view is kept so that unbind can detach its listener. The back view is kept the same
    // way.
    lightOffClick = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap calls lightSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lightSwitch();
      }
    });
    target.lightText = Utils.findRequiredView(source, R.id.tv_open_light, "field 'lightText'");
    view = Utils.findRequiredView(source, R.id.ll_layout_left, "method 'back'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerCardActivity target = this.target;
    // Since target is cleared right after this check, a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.lightOff = null;
    target.lightText = null;

    // Removing the listeners stops these views from still holding the activity through their
    // anonymous click handlers.
    lightOffClick.setOnClickListener(null);
    lightOffClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
