/*
 * Connects LockProgressActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id in the source view, assigns it to the target's field and
 * attaches debouncing click listeners. All three retry ids call onRetryEvent, and the test button
 * calls onTestEvent. unbind undoes this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.ixrera.lock.module.lock.progress;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared; a second unbind call throws.
   */
  public LockProgressActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  public View viewBtnRetry01;

  public View viewBtnTest;

  public View viewBtnRetry03;

  public View viewBtnRetry02;

  /**
   * A view that is missing from the source, or has the wrong type, makes the ButterKnife Utils
   * lookups throw, so the layout must contain every id used here.
   */
  public LockProgressActivity_ViewBinding(final LockProgressActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.imgNetState = Utils.findRequiredViewAsType(source, R.id.imgNetState, "field 'imgNetState'", ImageView.class);
    target.txtNetDesc = Utils.findRequiredViewAsType(source, R.id.txtNetDesc, "field 'txtNetDesc'", TextView.class);
    target.imgMsgPassProgress = Utils.findRequiredViewAsType(source, R.id.imgMsgPassProgress, "field 'imgMsgPassProgress'", ImageView.class);
    target.imgMsgPassState = Utils.findRequiredViewAsType(source, R.id.imgMsgPassState, "field 'imgMsgPassState'", ImageView.class);
    target.txtMsgPassDesc = Utils.findRequiredViewAsType(source, R.id.txtMsgPassDesc, "field 'txtMsgPassDesc'", TextView.class);
    target.imgLockActiveProgress = Utils.findRequiredViewAsType(source, R.id.imgLockActiveProgress, "field 'imgLockActiveProgress'", ImageView.class);
    target.imgLockActiveState = Utils.findRequiredViewAsType(source, R.id.imgLockActiveState, "field 'imgLockActiveState'", ImageView.class);
    target.txtLockActiveDesc = Utils.findRequiredViewAsType(source, R.id.txtLockActiveDesc, "field 'txtLockActiveDesc'", TextView.class);
    // Looked up as a plain View first, so the same reference can be both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btnRetry01, "field 'btnRetry01' and method 'onRetryEvent'");
    target.btnRetry01 = Utils.castView(view, R.id.btnRetry01, "field 'btnRetry01'", ImageView.class);
    viewBtnRetry01 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it has re-enabled
    // itself after the previous one, so a double tap triggers only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry03, "field 'btnRetry03' and method 'onRetryEvent'");
    target.btnRetry03 = Utils.castView(view, R.id.btnRetry03, "field 'btnRetry03'", ImageView.class);
    viewBtnRetry03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'onTestEvent'");
    target.btnTest = Utils.castView(view, R.id.btnTest, "field 'btnTest'", Button.class);
    viewBtnTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTestEvent();
      }
    });
    // btnRetry02 has no field in the activity, so only a listener is attached to it and no cast is
    // made.
    view = Utils.findRequiredView(source, R.id.btnRetry02, "method 'onRetryEvent'");
    viewBtnRetry02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryEvent();
      }
    });
  }

  @Override
  public void unbind() {
    LockProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imgNetState = null;
    target.txtNetDesc = null;
    target.imgMsgPassProgress = null;
    target.imgMsgPassState = null;
    target.txtMsgPassDesc = null;
    target.imgLockActiveProgress = null;
    target.imgLockActiveState = null;
    target.txtLockActiveDesc = null;
    target.btnRetry01 = null;
    target.btnRetry03 = null;
    target.btnTest = null;

    // Removing the listeners releases the click handlers, which hold a reference to the activity.
    viewBtnRetry01.setOnClickListener(null);
    viewBtnRetry01 = null;
    viewBtnTest.setOnClickListener(null);
    viewBtnTest = null;
    viewBtnRetry03.setOnClickListener(null);
    viewBtnRetry03 = null;
    viewBtnRetry02.setOnClickListener(null);
    viewBtnRetry02 = null;
  }
}
