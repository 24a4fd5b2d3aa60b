/*
 * Binds the Bluetooth connect screen's seven views with ButterKnife. The constructor finds each
 * required view in the root, casts it into the activity's field, and gives the retry button a
 * debounced click that calls retry. unbind undoes this once: it nulls every field and removes the
 * click listener, and it throws IllegalStateException if called again.
 */
package com.ixrera.lock.module.bluetooth.connect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class BluetoothConnectActivity_ViewBinding implements Unbinder {
  public BluetoothConnectActivity target;

  /**
   * Kept apart from the activity's btnRetry field so unbind can detach the listener after that
   * field is nulled.
   */
  public View btnRetryView;

  public BluetoothConnectActivity_ViewBinding(final BluetoothConnectActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.txtBleInfo = Utils.findRequiredViewAsType(source, R.id.txtBleInfo, "field 'txtBleInfo'", TextView.class);
    // Fetched as a plain View so one lookup serves both the cast field and the listener. The
    // message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retry'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // Debouncing drops taps that come too soon after the last one, so rapid taps call retry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.txtFirmwareVerVal = Utils.findRequiredViewAsType(source, R.id.txtFirmwareVerVal, "field 'txtFirmwareVerVal'", TextView.class);
    target.txtNBSignalVal = Utils.findRequiredViewAsType(source, R.id.txtNBSignalVal, "field 'txtNBSignalVal'", TextView.class);
    target.txtSimNumberVal = Utils.findRequiredViewAsType(source, R.id.txtSimNumberVal, "field 'txtSimNumberVal'", TextView.class);
  }

  @Override
  public void unbind() {
    BluetoothConnectActivity target = this.target;
    // Fails on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.txtBleInfo = null;
    target.btnRetry = null;
    target.rootView = null;
    target.txtFirmwareVerVal = null;
    target.txtNBSignalVal = null;
    target.txtSimNumberVal = null;

    // Done after the fields are cleared, because this view is held here and not reached through
    // target.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
