/*
 * Binds the three version views into the activity and sets a debouncing click listener on the
 * check-update text that calls onCheckUpdate. unbind clears the fields and the listener, and
 * throws if called again once the target is gone.
 */
package com.ixrera.lock.module.version;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the version views and routes the check-update click to onCheckUpdate.
 */
public class VersionActivity_ViewBinding implements Unbinder {
    public VersionActivity target;

    /**
     * The check-update text has no field in the activity, so its view is kept here only so unbind
     * can remove the listener.
     */
    public View txtCheckUpdateView;

    public VersionActivity_ViewBinding(final VersionActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'txtVersion'", TextView.class);
        target.txtUpdateDesc = Utils.findRequiredViewAsType(source, R.id.txtUpdateDesc, "field 'txtUpdateDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtCheckUpdate, "method 'onCheckUpdate'");
        txtCheckUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckUpdate();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the target reference be dropped before the fields are cleared.
        VersionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.txtVersion = null;
        target.txtUpdateDesc = null;

        txtCheckUpdateView.setOnClickListener(null);
        txtCheckUpdateView = null;
    }
}
