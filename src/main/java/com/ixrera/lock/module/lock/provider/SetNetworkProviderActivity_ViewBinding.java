/*
 * Binds SetNetworkProviderActivity's views. The constructor looks up each required view in source,
 * stores it on the target's fields and routes btnConfirm clicks to onNextStep. unbind nulls those
 * fields and detaches the click listener, and it may run only once.
 */
package com.ixrera.lock.module.lock.provider;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class SetNetworkProviderActivity_ViewBinding implements Unbinder {
    public SetNetworkProviderActivity target;

    /**
     * Held here so unbind can detach the listener, since the confirm button is not stored on the
     * activity.
     */
    public View btnConfirmView;

    public SetNetworkProviderActivity_ViewBinding(final SetNetworkProviderActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.checkTelecom = Utils.findRequiredViewAsType(source, R.id.checkTelecom, "field 'checkTelecom'", CheckBox.class);
        target.checkMobile = Utils.findRequiredViewAsType(source, R.id.checkMobile, "field 'checkMobile'", CheckBox.class);
        target.checkDrx = Utils.findRequiredViewAsType(source, R.id.checkDrx, "field 'checkDrx'", CheckBox.class);
        target.checkPsm = Utils.findRequiredViewAsType(source, R.id.checkPsm, "field 'checkPsm'", CheckBox.class);
        // The description string ends up in the exception ButterKnife throws when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onNextStep'");
        btnConfirmView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStep();
            }
        });
        }

        @Override
        public void unbind() {
        SetNetworkProviderActivity target = this.target;
        // A second unbind fails loudly rather than clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.checkTelecom = null;
        target.checkMobile = null;
        target.checkDrx = null;
        target.checkPsm = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
