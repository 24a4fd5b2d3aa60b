/*
 * Connects the scan activity's fields to views in the inflated layout and sends clicks on both
 * flash controls to switchFlash. unbind reverses every step so the views no longer refer to the
 * activity.
 */
package com.ixrera.xiaoyu.ui.main.register.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.xiaoyu.R;

public class ScanLockerQrcodeActivity_ViewBinding implements Unbinder {
  private ScanLockerQrcodeActivity target;

  private View imgOpenLightView;
  private View txtOpenLightView;

  @UiThread
  public ScanLockerQrcodeActivity_ViewBinding(final ScanLockerQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcodeView, "field 'barcodeView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.imgOpenLight, "field 'imgOpenLight' and method 'switchFlash'");
    target.imgOpenLight = Utils.castView(view, R.id.imgOpenLight, "field 'imgOpenLight'", ImageView.class);
    imgOpenLightView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, which stops
    // a quick double tap from toggling the torch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOpenLight, "field 'txtOpenLight' and method 'switchFlash'");
    target.txtOpenLight = Utils.castView(view, R.id.txtOpenLight, "field 'txtOpenLight'", TextView.class);
    txtOpenLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFlash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLockerQrcodeActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.imgOpenLight = null;
    target.txtOpenLight = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views stop
    // holding the activity.
    imgOpenLightView.setOnClickListener(null);
    imgOpenLightView = null;
    txtOpenLightView.setOnClickListener(null);
    txtOpenLightView = null;
  }
}
