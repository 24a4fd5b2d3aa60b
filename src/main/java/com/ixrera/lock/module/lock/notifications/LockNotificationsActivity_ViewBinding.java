/*
 * Connects the notifications screen's layout to its fields and row clicks, and undoes that on
 * unbind. The constructor looks up each view in source, stores it on the target, and wraps the row
 * clicks in debouncing listeners. The row views are also kept here, so unbind can still detach
 * their listeners after the target's fields are cleared.
 */
package com.ixrera.lock.module.lock.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

/**
 * Binds the action bar and the two setting rows, each row routed to its notify screen.
 */
public class LockNotificationsActivity_ViewBinding implements Unbinder {
    public LockNotificationsActivity target;

    /**
     * Kept apart from target.alarmNotify and target.remoteNotify because unbind nulls those before
     * it removes the listeners.
     */
    public View alarmNotifyView;
    public View remoteNotifyView;

    public LockNotificationsActivity_ViewBinding(final LockNotificationsActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        // findRequiredView fails with an exception quoting this field and method when the layout
        // lacks the id, so a layout change surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.alarmNotify, "field 'alarmNotify' and method 'toAlarmNotifyInterface'");
        target.alarmNotify = Utils.castView(view, R.id.alarmNotify, "field 'alarmNotify'", FunctionView.class);
        alarmNotifyView = view;
        // The debouncing listener drops a repeat click that lands before the previous one is
        // handled, so a double tap opens one notify screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAlarmNotifyInterface();
            }
        });
        view = Utils.findRequiredView(source, R.id.remoteNotify, "field 'remoteNotify' and method 'toRemoteNotifyInterface'");
        target.remoteNotify = Utils.castView(view, R.id.remoteNotify, "field 'remoteNotify'", FunctionView.class);
        remoteNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRemoteNotifyInterface();
            }
        });
    }

    @Override
    public void unbind() {
        LockNotificationsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of writing to an activity that
        // was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.alarmNotify = null;
        target.remoteNotify = null;

        alarmNotifyView.setOnClickListener(null);
        alarmNotifyView = null;
        remoteNotifyView.setOnClickListener(null);
        remoteNotifyView = null;
    }
}
