/*
 * Wires SetTemporaryPasswordActivity's annotated fields to views in the source layout and sends
 * clicks on the submit button and both time labels to the activity's single onClick. Each required
 * view is looked up by id and cast to the field's type, with the field and method names included
 * in the message on failure. unbind clears every field, removes the three click listeners and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password;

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

public class SetTemporaryPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its nulling is how a repeated unbind is detected.
   */
  private SetTemporaryPasswordActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131296378;

  /**
   * Holds the start-time label for the same purpose.
   */
  private View view2131297264;

  /**
   * Holds the end-time label for the same purpose.
   */
  private View view2131297134;

  @UiThread
  public SetTemporaryPasswordActivity_ViewBinding(final SetTemporaryPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if R.id.btn_submit is absent from the layout; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296378 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", EditText.class);
    target.etOpenNumber = Utils.findRequiredViewAsType(source, R.id.et_open_number, "field 'etOpenNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTemporaryPasswordActivity target = this.target;
    // Guards against a second unbind after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etMobilePhone = null;
    target.etOpenNumber = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
  }
}
