/*
 * Binds LockScannerActivity's views and click handlers. The constructor looks up each required
 * view under source, stores it in the activity's public fields, and attaches debounced click
 * listeners that call switchLight and onInputSerialEvent. unbind reverses all of this and may be
 * called only once after construction.
 */
package com.ixrera.lock.module.lock.scanner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.frame.base.scan.CustomBorderView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockScannerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already released.
   */
  public LockScannerActivity target;

  /**
   * These two clickable views are kept here only so unbind can detach their listeners.
   */
  public View txtOpenLightView;

  public View llayoutBottomView;

  public LockScannerActivity_ViewBinding(final LockScannerActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing or has the wrong
    // type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcodeView, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.customBorderView = Utils.findRequiredViewAsType(source, R.id.customBorderView, "field 'customBorderView'", CustomBorderView.class);
    // The view is found and then cast in two steps because the same reference is needed both for
    // the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.txtOpenLight, "field 'txtOpenLight' and method 'switchLight'");
    target.txtOpenLight = Utils.castView(view, R.id.txtOpenLight, "field 'txtOpenLight'", TextView.class);
    txtOpenLightView = view;
    // Debounced so that rapid repeated taps produce a single switchLight call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayoutBottom, "field 'llayoutBottom' and method 'onInputSerialEvent'");
    target.llayoutBottom = Utils.castView(view, R.id.llayoutBottom, "field 'llayoutBottom'", LinearLayout.class);
    llayoutBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputSerialEvent();
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches both listeners so that the views no longer hold
   * the anonymous listeners, which capture the activity.
   */
  @Override
  public void unbind() {
    LockScannerActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.barcodeView = null;
    target.customBorderView = null;
    target.txtOpenLight = null;
    target.llayoutBottom = null;

    txtOpenLightView.setOnClickListener(null);
    txtOpenLightView = null;
    llayoutBottomView.setOnClickListener(null);
    llayoutBottomView = null;
  }
}
