/*
 * Wires ScanLockerQrcodeActivity to its layout: the constructor looks up the action bar, barcode
 * view, border view and the two flash toggles by id into the activity's fields. Both the flash
 * icon and its label get a debouncing click listener that calls switchFlash, so tapping either one
 * toggles the light. unbind clears fields and listeners once and throws on a second call.
 */
package com.ixrera.lock.module.reg.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.frame.base.scan.CustomBorderView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class ScanLockerQrcodeActivity_ViewBinding implements Unbinder {
  public ScanLockerQrcodeActivity target;

  public View imgOpenLightView;

  public View txtOpenLightView;

  public ScanLockerQrcodeActivity_ViewBinding(final ScanLockerQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcodeView, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.customBorderView = Utils.findRequiredViewAsType(source, R.id.customBorderView, "field 'customBorderView'", CustomBorderView.class);
    // Looked up as a plain View first so the same reference can take the click listener and be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.imgOpenLight, "field 'imgOpenLight' and method 'switchFlash'");
    target.imgOpenLight = Utils.castView(view, R.id.imgOpenLight, "field 'imgOpenLight'", ImageView.class);
    // Kept separately because unbind needs it after target.imgOpenLight is nulled.
    imgOpenLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFlash();
      }
    });
    // The view variable is reused for the label, since the icon's reference is already saved in
    // imgOpenLightView.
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
  public void unbind() {
    ScanLockerQrcodeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.barcodeView = null;
    target.customBorderView = null;
    target.imgOpenLight = null;
    target.txtOpenLight = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    imgOpenLightView.setOnClickListener(null);
    imgOpenLightView = null;
    txtOpenLightView.setOnClickListener(null);
    txtOpenLightView = null;
  }
}
