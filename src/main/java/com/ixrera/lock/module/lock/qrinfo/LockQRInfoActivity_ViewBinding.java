/*
 * Binds LockQRInfoActivity's action bar, three input views and Add button, and routes button
 * clicks to onAddEvent. unbind nulls the fields and detaches the listener, and it throws if called
 * a second time.
 */
package com.ixrera.lock.module.lock.qrinfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class LockQRInfoActivity_ViewBinding implements Unbinder {
    public LockQRInfoActivity target;

    public View btnAddView;

    public LockQRInfoActivity_ViewBinding(final LockQRInfoActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.remarkView, "field 'remarkView'", InputValueView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", InputValueView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", InputValueView.class);
        // The button is both a field and a click target, so it is looked up once as a plain View
        // and then cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAddEvent'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        // Held separately so unbind can still detach the listener after target.btnAdd has been
        // nulled.
        btnAddView = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables it, so a
        // double tap returns one result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEvent();
            }
        });
        }

        @Override
        public void unbind() {
        LockQRInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on a null
        // btnAddView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.remarkView = null;
        target.nameView = null;
        target.phoneView = null;
        target.btnAdd = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
