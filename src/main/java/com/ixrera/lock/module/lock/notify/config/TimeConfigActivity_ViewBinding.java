/*
 * Binds a TimeConfigActivity to its inflated layout. The constructor looks up each required view
 * by id and casts it into the activity's fields. It also gives the start time, end time, repeat
 * and confirm views debouncing click listeners that call the matching activity handlers. The four
 * clicked views are kept in fields so that unbind can remove their listeners. unbind nulls the
 * activity's view fields and can succeed only once.
 */
package com.ixrera.lock.module.lock.notify.config;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

public class TimeConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  public TimeConfigActivity target;

  public View startTimeClickView;

  public View endTimeClickView;

  /**
   * Kept only so that unbind can detach the repeat view's listener.
   */
  public View repeatClickView;

  public View confirmClickView;

  public TimeConfigActivity_ViewBinding(final TimeConfigActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    // One lookup serves both the field and the click handler, so the same view instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.startTimeView, "field 'startTimeView' and method 'onStartTimeEvent'");
    target.startTimeView = Utils.castView(view, R.id.startTimeView, "field 'startTimeView'", FunctionView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeView, "field 'endTimeView' and method 'onEndTimeEvent'");
    target.endTimeView = Utils.castView(view, R.id.endTimeView, "field 'endTimeView'", FunctionView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatView, "field 'repeatView' and method 'onRepeatEvent'");
    target.repeatView = Utils.castView(view, R.id.repeatView, "field 'repeatView'", FunctionView.class);
    repeatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmEvent'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    confirmClickView = view;
    // A debounced click lets a fast double tap on confirm run onConfirmEvent once, so the result
    // is set and the activity finished once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmEvent();
      }
    });
  }

  @Override
  public void unbind() {
    TimeConfigActivity target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.repeatView = null;
    target.btnConfirm = null;

    // Clearing the listeners releases their references to the activity held by the views.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    repeatClickView.setOnClickListener(null);
    repeatClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
