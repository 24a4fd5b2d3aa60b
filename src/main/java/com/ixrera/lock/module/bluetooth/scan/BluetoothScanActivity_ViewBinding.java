/*
 * Binds the scan screen's action bar, root layout, help link, scan button and device list from the
 * layout into BluetoothScanActivity. It also wires the help link's click to toHelperFace. Unbind
 * clears those fields and the click listener, and a second unbind throws.
 */
package com.ixrera.lock.module.bluetooth.scan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class BluetoothScanActivity_ViewBinding implements Unbinder {
  public BluetoothScanActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it.
   */
  public View clickView;

  public BluetoothScanActivity_ViewBinding(final BluetoothScanActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    // One lookup serves both the field and the click handler, so the description names both in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.bluetoothHelp, "field 'bluetoothHelp' and method 'toHelperFace'");
    target.bluetoothHelp = Utils.castView(view, R.id.bluetoothHelp, "field 'bluetoothHelp'", TextView.class);
    clickView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not open two help
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelperFace();
      }
    });
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BluetoothScanActivity target = this.target;
    // A second unbind fails loudly because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rootView = null;
    target.bluetoothHelp = null;
    target.btnScan = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
