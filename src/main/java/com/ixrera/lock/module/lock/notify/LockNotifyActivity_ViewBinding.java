/*
 * Binds a LockNotifyActivity to its inflated layout. The constructor looks up each required view
 * by id and casts it into the activity's fields. It also attaches debouncing click listeners to
 * the start time, end time and finish views, which forward to the activity's handler methods. The
 * three clicked views are kept in fields so that unbind can detach their listeners. unbind clears
 * the activity's view fields and those listeners; it can succeed only once, because the target is
 * already null on a second call.
 */
package com.ixrera.lock.module.lock.notify;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

public class LockNotifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null by unbind, and that null marks the
   * bindings as cleared.
   */
  public LockNotifyActivity target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  public View startTimeClickView;

  public View endTimeClickView;

  public View btnFinishClickView;

  public LockNotifyActivity_ViewBinding(final LockNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.appMsgView = Utils.findRequiredViewAsType(source, R.id.appMsgView, "field 'appMsgView'", SwitchView.class);
    target.phoneMsgView = Utils.findRequiredViewAsType(source, R.id.phoneMsgView, "field 'phoneMsgView'", SwitchView.class);
    target.phoneMsgValue = Utils.findRequiredViewAsType(source, R.id.phoneMsgValue, "field 'phoneMsgValue'", PhoneReceiveView.class);
    target.phoneCallView = Utils.findRequiredViewAsType(source, R.id.phoneCallView, "field 'phoneCallView'", SwitchView.class);
    target.phoneCallValue = Utils.findRequiredViewAsType(source, R.id.phoneCallValue, "field 'phoneCallValue'", PhoneReceiveView.class);
    target.noDisturbingView = Utils.findRequiredViewAsType(source, R.id.noDisturbingView, "field 'noDisturbingView'", SwitchView.class);
    // Butterknife fails here with a message built from this description if the id is absent, so
    // the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.startTimeView, "field 'startTimeView' and method 'onStartTimeEvent'");
    target.startTimeView = Utils.castView(view, R.id.startTimeView, "field 'startTimeView'", FunctionView.class);
    startTimeClickView = view;
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap reaches
    // onStartTimeEvent once rather than twice.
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
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onFinishEvent'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishEvent();
      }
    });
  }

  @Override
  public void unbind() {
    LockNotifyActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind still clear the
    // activity; a second call fails here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appMsgView = null;
    target.phoneMsgView = null;
    target.phoneMsgValue = null;
    target.phoneCallView = null;
    target.phoneCallValue = null;
    target.noDisturbingView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.btnFinish = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    btnFinishClickView.setOnClickListener(null);
    btnFinishClickView = null;
  }
}
