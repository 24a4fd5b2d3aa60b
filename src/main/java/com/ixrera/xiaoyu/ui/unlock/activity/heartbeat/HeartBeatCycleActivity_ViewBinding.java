/*
 * Connects the activity's four view fields to views looked up by id under the given root view, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or of
 * the wrong type, so a layout without any of these ids fails at construction.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.heartbeat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class HeartBeatCycleActivity_ViewBinding implements Unbinder {
  private HeartBeatCycleActivity target;

  @UiThread
  public HeartBeatCycleActivity_ViewBinding(HeartBeatCycleActivity target, View source) {
    this.target = target;

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartBeatCycleActivity target = this.target;
    // target is nulled before the fields, so a second unbind call finds it null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mTvTime = null;
    target.mRefreshLayout = null;
    target.mBtnSubmit = null;
  }
}
