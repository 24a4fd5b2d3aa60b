/*
 * Wires a DeviceManagementActivity to its inflated layout. The constructor looks up four views
 * into the activity's fields and attaches a debounced click listener to nine rows, all forwarding
 * to the activity's single onClick; unbind reverses both steps. Each row view is kept in a field
 * only so unbind can detach its listener. The constructor runs once, and unbind may succeed only
 * once after it.
 */
package com.ixrera.xiaoyu.ui.lock_device.device_management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class DeviceManagementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private DeviceManagementActivity target;

  /**
   * These nine fields hold the clickable rows found in the constructor and are read only by
   * unbind, to remove their listeners.
   */
  private View llUnlockPeopleView;
  private View llOtherFunctionView;
  private View llUnlockRecordView;
  private View llPoliceInfoView;
  private View llTemporaryPasswordView;
  private View llDoorLockLogView;
  private View llAdminView;
  private View llSynView;
  private View llMoreView;

  @UiThread
  public DeviceManagementActivity_ViewBinding(final DeviceManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mLlOtherContent = Utils.findRequiredViewAsType(source, R.id.ll_other_content, "field 'mLlOtherContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mIvOtherIcon = Utils.findRequiredViewAsType(source, R.id.iv_other_icon, "field 'mIvOtherIcon'", ImageView.class);
    View view;
    // Every row reuses this local and the same handler, so the activity's onClick has to tell the
    // rows apart from the View it receives.
    view = Utils.findRequiredView(source, R.id.ll_unlock_people, "method 'onClick'");
    llUnlockPeopleView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_function, "method 'onClick'");
    llOtherFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unlock_record, "method 'onClick'");
    llUnlockRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_police_info, "method 'onClick'");
    llPoliceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temporary_password, "method 'onClick'");
    llTemporaryPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_door_lock_log, "method 'onClick'");
    llDoorLockLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_admin, "method 'onClick'");
    llAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_syn, "method 'onClick'");
    llSynView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and then nulling the field makes a repeated call fail fast with
    // IllegalStateException.
    DeviceManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these view fields after unbind, since they are null from here on.
    target.mLlOtherContent = null;
    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mIvOtherIcon = null;

    // Listeners are removed before each reference is dropped, because the anonymous listeners
    // capture target and would keep the activity reachable from the views.
    llUnlockPeopleView.setOnClickListener(null);
    llUnlockPeopleView = null;
    llOtherFunctionView.setOnClickListener(null);
    llOtherFunctionView = null;
    llUnlockRecordView.setOnClickListener(null);
    llUnlockRecordView = null;
    llPoliceInfoView.setOnClickListener(null);
    llPoliceInfoView = null;
    llTemporaryPasswordView.setOnClickListener(null);
    llTemporaryPasswordView = null;
    llDoorLockLogView.setOnClickListener(null);
    llDoorLockLogView = null;
    llAdminView.setOnClickListener(null);
    llAdminView = null;
    llSynView.setOnClickListener(null);
    llSynView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
