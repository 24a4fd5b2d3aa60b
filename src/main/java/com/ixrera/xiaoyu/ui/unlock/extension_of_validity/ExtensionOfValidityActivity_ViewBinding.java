/*
 * Connects the activity to its layout. The constructor finds the refresh layout, the two time text
 * views and the submit button by id, stores them in the activity's fields, and gives each
 * clickable view a DebouncingOnClickListener that forwards to the activity's onClick. The three
 * clickable views are also kept here, so unbind can later detach their listeners and clear every
 * bound field.
 */
package com.ixrera.xiaoyu.ui.unlock.extension_of_validity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ExtensionOfValidityActivity_ViewBinding implements Unbinder {
  private ExtensionOfValidityActivity target;

  private View viewStartTime;

  private View viewEndTime;

  private View viewSubmit;

  @UiThread
  public ExtensionOfValidityActivity_ViewBinding(ExtensionOfValidityActivity target, View source) {
    this.target = target;

    // The required lookups throw with the given description when the id is missing from the
    // layout, so every bound id must exist there.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    // All three listeners go to the same onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionOfValidityActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
