/*
 * Wires ALockFragment's layout into its fields. Each view is looked up by id in source and stored
 * on the target, and the clickable ones also get a debouncing click listener that calls the
 * matching fragment method. cboxOtherFun is the one view that reacts to check changes instead of
 * clicks. Every view with a listener is also kept in its own field here, so unbind can null the
 * fragment's fields and still reach the views to remove their listeners. Views without a handler,
 * such as the five locker views, the header, lockLog, llayoutOther and lockManagerLine, are only
 * assigned.
 */
package com.ixrera.lock.module.main.lockdevice.alock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.module.main.lockdevice.LockHeaderView;
import com.ixrera.lock.module.main.lockdevice.LockerView;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

/**
 * Binds the annotated views of ALockFragment: the function rows and the locker list, notify and
 * "other functions" texts call their click handlers, cboxOtherFun calls switchOtherFun on check
 * changes; unbind clears the fields and removes the listeners.
 */
public class ALockFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; its null value is what makes a later unbind
   * throw.
   */
  public ALockFragment target;

  /**
   * There is one field like this per view that has a listener. These fields stay set while unbind
   * nulls the fragment's own fields, so each listener can still be removed.
   */
  public View viewTxtLockerList;

  public View viewTxtNotifyMsg;

  public View viewUnlockRecord;

  public View viewAlarmInfo;

  public View viewTempPass;

  public View viewMsgConfig;

  public View viewLockManager;

  public View viewTxtOtherFun;

  /**
   * Typed as View, so both the check-listener setup and its removal cast it to CompoundButton.
   * castView has already verified that it is a CheckBox, so the cast holds.
   */
  public View viewCboxOtherFun;

  public View viewRefreshCommend;

  public View viewBleManager;

  public View viewFunctionMore;

  public ALockFragment_ViewBinding(final ALockFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time with the quoted description when the id is missing
    // or the view has another type.
    target.txtLockAlias = Utils.findRequiredViewAsType(source, R.id.txtLockAlias, "field 'txtLockAlias'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both and a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.txtLockerList, "field 'txtLockerList' and method 'toLockerListInterface'");
    target.txtLockerList = Utils.castView(view, R.id.txtLockerList, "field 'txtLockerList'", TextView.class);
    viewTxtLockerList = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLockerListInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNotifyMsg, "field 'txtNotifyMsg' and method 'toNotifyMsg'");
    target.txtNotifyMsg = Utils.castView(view, R.id.txtNotifyMsg, "field 'txtNotifyMsg'", TextView.class);
    viewTxtNotifyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNotifyMsg();
      }
    });
    // The five locker views and the header get no listener here, so no view field is kept for them
    // and unbind only nulls them.
    target.lockerView01 = Utils.findRequiredViewAsType(source, R.id.lockerView01, "field 'lockerView01'", LockerView.class);
    target.lockerView02 = Utils.findRequiredViewAsType(source, R.id.lockerView02, "field 'lockerView02'", LockerView.class);
    target.lockerView03 = Utils.findRequiredViewAsType(source, R.id.lockerView03, "field 'lockerView03'", LockerView.class);
    target.lockerView04 = Utils.findRequiredViewAsType(source, R.id.lockerView04, "field 'lockerView04'", LockerView.class);
    target.lockerView05 = Utils.findRequiredViewAsType(source, R.id.lockerView05, "field 'lockerView05'", LockerView.class);
    target.lockHeader = Utils.findRequiredViewAsType(source, R.id.lockHeader, "field 'lockHeader'", LockHeaderView.class);
    view = Utils.findRequiredView(source, R.id.unlockRecord, "field 'unlockRecord' and method 'toLockRecordInterface'");
    target.unlockRecord = Utils.castView(view, R.id.unlockRecord, "field 'unlockRecord'", FunctionView.class);
    viewUnlockRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLockRecordInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmInfo, "field 'alarmInfo' and method 'toLockAlarmInterface'");
    target.alarmInfo = Utils.castView(view, R.id.alarmInfo, "field 'alarmInfo'", FunctionView.class);
    viewAlarmInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLockAlarmInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.tempPass, "field 'tempPass' and method 'toLockTempInterface'");
    target.tempPass = Utils.castView(view, R.id.tempPass, "field 'tempPass'", FunctionView.class);
    viewTempPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLockTempInterface();
      }
    });
    // lockLog is bound without a click method, unlike the rows around it, so it has no entry among
    // the listeners removed in unbind.
    target.lockLog = Utils.findRequiredViewAsType(source, R.id.lockLog, "field 'lockLog'", FunctionView.class);
    view = Utils.findRequiredView(source, R.id.msgConfig, "field 'msgConfig' and method 'toLockNotificationsInterface'");
    target.msgConfig = Utils.castView(view, R.id.msgConfig, "field 'msgConfig'", FunctionView.class);
    viewMsgConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLockNotificationsInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.lockManager, "field 'lockManager' and method 'toLockManagerInterface'");
    target.lockManager = Utils.castView(view, R.id.lockManager, "field 'lockManager'", FunctionView.class);
    viewLockManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLockManagerInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOtherFun, "field 'txtOtherFun' and method 'showOtherFun'");
    target.txtOtherFun = Utils.castView(view, R.id.txtOtherFun, "field 'txtOtherFun'", TextView.class);
    viewTxtOtherFun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOtherFun();
      }
    });
    // This view gets a check-change listener instead of a click listener. switchOtherFun receives
    // the button and its new state every time the state changes, including changes made in code
    // through setChecked.
    view = Utils.findRequiredView(source, R.id.cboxOtherFun, "field 'cboxOtherFun' and method 'switchOtherFun'");
    target.cboxOtherFun = Utils.castView(view, R.id.cboxOtherFun, "field 'cboxOtherFun'", CheckBox.class);
    viewCboxOtherFun = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.switchOtherFun(buttonView, isChecked);
      }
    });
    // llayoutOther is only assigned and has no listener.
    target.llayoutOther = Utils.findRequiredViewAsType(source, R.id.llayoutOther, "field 'llayoutOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refreshCommend, "field 'refreshCommend' and method 'refreshCommendEvent'");
    target.refreshCommend = Utils.castView(view, R.id.refreshCommend, "field 'refreshCommend'", FunctionView.class);
    viewRefreshCommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCommendEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.bleManager, "field 'bleManager' and method 'toBle2Manager'");
    target.bleManager = Utils.castView(view, R.id.bleManager, "field 'bleManager'", FunctionView.class);
    viewBleManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBle2Manager();
      }
    });
    view = Utils.findRequiredView(source, R.id.functionMore, "field 'functionMore' and method 'toLockMoreInterface'");
    target.functionMore = Utils.castView(view, R.id.functionMore, "field 'functionMore'", FunctionView.class);
    viewFunctionMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLockMoreInterface();
      }
    });
    // lockManagerLine is bound as a TextView with no handler, so it needs no view field.
    target.lockManagerLine = Utils.findRequiredViewAsType(source, R.id.lockManagerLine, "field 'lockManagerLine'", TextView.class);
  }

  @Override
  public void unbind() {
    ALockFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Any fragment code that reads these fields after unbind gets null.
    target.txtLockAlias = null;
    target.txtLockerList = null;
    target.txtNotifyMsg = null;
    target.lockerView01 = null;
    target.lockerView02 = null;
    target.lockerView03 = null;
    target.lockerView04 = null;
    target.lockerView05 = null;
    target.lockHeader = null;
    target.unlockRecord = null;
    target.alarmInfo = null;
    target.tempPass = null;
    target.lockLog = null;
    target.msgConfig = null;
    target.lockManager = null;
    target.txtOtherFun = null;
    target.cboxOtherFun = null;
    target.llayoutOther = null;
    target.refreshCommend = null;
    target.bleManager = null;
    target.functionMore = null;
    target.lockManagerLine = null;

    // Listeners are removed through this binding's own view fields, which remain set after the
    // fragment's fields are nulled above. Each field is nulled right after its listener is
    // removed, so the binding holds no views once unbind ends.
    viewTxtLockerList.setOnClickListener(null);
    viewTxtLockerList = null;
    viewTxtNotifyMsg.setOnClickListener(null);
    viewTxtNotifyMsg = null;
    viewUnlockRecord.setOnClickListener(null);
    viewUnlockRecord = null;
    viewAlarmInfo.setOnClickListener(null);
    viewAlarmInfo = null;
    viewTempPass.setOnClickListener(null);
    viewTempPass = null;
    viewMsgConfig.setOnClickListener(null);
    viewMsgConfig = null;
    viewLockManager.setOnClickListener(null);
    viewLockManager = null;
    viewTxtOtherFun.setOnClickListener(null);
    viewTxtOtherFun = null;
    ((CompoundButton) viewCboxOtherFun).setOnCheckedChangeListener(null);
    viewCboxOtherFun = null;
    viewRefreshCommend.setOnClickListener(null);
    viewRefreshCommend = null;
    viewBleManager.setOnClickListener(null);
    viewBleManager = null;
    viewFunctionMore.setOnClickListener(null);
    viewFunctionMore = null;
  }
}
