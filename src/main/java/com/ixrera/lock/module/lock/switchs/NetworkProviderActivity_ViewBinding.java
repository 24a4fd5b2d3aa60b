/*
 * Assigns the action bar and the two provider boxes to the activity, sends confirm clicks to
 * onConfirm, and clears all of these on unbind. The boxes get no listener here, since the activity
 * attaches its own check listener in initView.
 */
package com.ixrera.lock.module.lock.switchs;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the provider boxes and routes confirm clicks to onConfirm.
 */
public class NetworkProviderActivity_ViewBinding implements Unbinder {
    public NetworkProviderActivity target;

    public View btnConfirmView;

    public NetworkProviderActivity_ViewBinding(final NetworkProviderActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.checkTelecom = Utils.findRequiredViewAsType(source, R.id.checkTelecom, "field 'checkTelecom'", CheckBox.class);
        target.checkMobile = Utils.findRequiredViewAsType(source, R.id.checkMobile, "field 'checkMobile'", CheckBox.class);
        // The confirm button has no field in the activity. The view is found only to attach the
        // listener, and is kept in btnConfirmView for unbind.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirm'");
        btnConfirmView = view;
        // Debouncing keeps a double tap from starting two provider-change requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        NetworkProviderActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.checkTelecom = null;
        target.checkMobile = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
