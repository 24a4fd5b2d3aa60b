/*
 * Looks up the four views of InputSerialActivity by id, stores them into its fields and routes
 * button clicks through a debouncing listener to its onClick; unbind reverses all of this. Each
 * lookup throws, naming the field, if the layout lacks the id or the view has another type.
 */
package com.ixrera.xiaoyu.ui.lock_device.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class InputSerialActivity_ViewBinding implements Unbinder {
  private InputSerialActivity target;
  private View view;

  @UiThread
  public InputSerialActivity_ViewBinding(InputSerialActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'mEtSerialNumber'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The button view is kept in a field so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_accomplish, "field 'mBtnAccomplish' and method 'onClick'");
    target.mBtnAccomplish = Utils.castView(view, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick and its
    // submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSerialActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtSerialNumber = null;
    target.mRefreshLayout = null;
    target.mBtnAccomplish = null;

    view.setOnClickListener(null);
    view = null;
  }
}
