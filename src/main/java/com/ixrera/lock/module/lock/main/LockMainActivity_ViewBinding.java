/*
 * Wires the views of LockMainActivity's layout to its fields and routes taps on them to its
 * handler methods, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by ID inside the given root view and stores it on the activity. For each view that gets a
 * listener, it also keeps the view in a field of this class so the listener can be detached later.
 * unbind must be called once; afterwards the activity's view fields are null and no listener still
 * refers to the activity, and a second call throws.
 */
package com.ixrera.lock.module.lock.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.module.main.lockdevice.LockerView;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

public class LockMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until unbind, which relies on it
     * becoming null to detect a repeated call.
     */
    public LockMainActivity target;

    /**
     * Each view that received a listener is kept here so unbind can remove that listener. Views
     * bound without a listener get no field of their own.
     */
    public View viewTxtLockerList;
    public View viewUnlockRecord;
    public View viewAlarmInfo;
    public View viewTempPass;
    public View viewCboxOtherFun;
    public View viewTxtOtherFun;
    public View viewMsgConfig;
    public View viewLockManager;
    public View viewRefreshCommend;
    public View viewBleManager;
    public View viewFunctionMore;

    /**
     * Each required lookup throws if the ID is missing from source or the view is not of the
     * requested class. A layout lacking any of these views therefore fails here rather than later
     * with a null field, and the quoted text names the field and method in that error.
     */
    public LockMainActivity_ViewBinding(final LockMainActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType when the
        // view also needs a listener. The plain View reference is what gets stored for unbind.
        view = Utils.findRequiredView(source, R.id.txtLockerList, "field 'txtLockerList' and method 'toLockerListInterface'");
        target.txtLockerList = Utils.castView(view, R.id.txtLockerList, "field 'txtLockerList'", TextView.class);
        viewTxtLockerList = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the main
        // thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener calls through the captured constructor parameter, not this.target,
                // so clearing the field in unbind does not stop it; only detaching the listener
                // does.
                target.toLockerListInterface();
            }
        });
        // The five locker views are only assigned to fields; no listener is attached to them here.
        target.lockerView01 = Utils.findRequiredViewAsType(source, R.id.lockerView01, "field 'lockerView01'", LockerView.class);
        target.lockerView02 = Utils.findRequiredViewAsType(source, R.id.lockerView02, "field 'lockerView02'", LockerView.class);
        target.lockerView03 = Utils.findRequiredViewAsType(source, R.id.lockerView03, "field 'lockerView03'", LockerView.class);
        target.lockerView04 = Utils.findRequiredViewAsType(source, R.id.lockerView04, "field 'lockerView04'", LockerView.class);
        target.lockerView05 = Utils.findRequiredViewAsType(source, R.id.lockerView05, "field 'lockerView05'", LockerView.class);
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
        // The checkbox gets a checked-change listener rather than a click listener. switchOtherFun
        // therefore also runs when the checked state is changed from code, and it receives the
        // button and its new state.
        view = Utils.findRequiredView(source, R.id.cboxOtherFun, "field 'cboxOtherFun' and method 'switchOtherFun'");
        target.cboxOtherFun = Utils.castView(view, R.id.cboxOtherFun, "field 'cboxOtherFun'", CheckBox.class);
        viewCboxOtherFun = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.switchOtherFun(p0, p1);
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
        // Assigned only, with no listener, so it has no matching View field in this class.
        target.llayoutOther = Utils.findRequiredViewAsType(source, R.id.llayoutOther, "field 'llayoutOther'", LinearLayout.class);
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
        target.lockManagerLine = Utils.findRequiredViewAsType(source, R.id.lockManagerLine, "field 'lockManagerLine'", TextView.class);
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
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes any later unbind call hit the null
        // check and throw, instead of working on cleared views.
        LockMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; the views
        // themselves are left as they are.
        target.actionBar = null;
        target.refreshLayout = null;
        target.txtLockerList = null;
        target.lockerView01 = null;
        target.lockerView02 = null;
        target.lockerView03 = null;
        target.lockerView04 = null;
        target.lockerView05 = null;
        target.unlockRecord = null;
        target.alarmInfo = null;
        target.tempPass = null;
        target.cboxOtherFun = null;
        target.txtOtherFun = null;
        target.llayoutOther = null;
        target.msgConfig = null;
        target.lockManager = null;
        target.lockManagerLine = null;
        target.refreshCommend = null;
        target.bleManager = null;
        target.functionMore = null;

        // Removing each listener breaks the path from the views back to the activity held by the
        // anonymous listeners. The View fields are then cleared so this object keeps no views
        // either. These calls assume the constructor finished, because that is where every one of
        // these fields is set.
        viewTxtLockerList.setOnClickListener(null);
        viewTxtLockerList = null;
        viewUnlockRecord.setOnClickListener(null);
        viewUnlockRecord = null;
        viewAlarmInfo.setOnClickListener(null);
        viewAlarmInfo = null;
        viewTempPass.setOnClickListener(null);
        viewTempPass = null;
        ((CompoundButton) viewCboxOtherFun).setOnCheckedChangeListener(null);
        viewCboxOtherFun = null;
        viewTxtOtherFun.setOnClickListener(null);
        viewTxtOtherFun = null;
        viewMsgConfig.setOnClickListener(null);
        viewMsgConfig = null;
        viewLockManager.setOnClickListener(null);
        viewLockManager = null;
        viewRefreshCommend.setOnClickListener(null);
        viewRefreshCommend = null;
        viewBleManager.setOnClickListener(null);
        viewBleManager = null;
        viewFunctionMore.setOnClickListener(null);
        viewFunctionMore = null;
    }
}
