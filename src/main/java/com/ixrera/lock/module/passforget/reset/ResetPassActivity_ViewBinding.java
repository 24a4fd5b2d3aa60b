/*
 * Binds ResetPassActivity's view fields to views found under the given root and routes
 * finish-button clicks to onFinish; unbind undoes both, and it may run only once. Each required
 * lookup throws with the quoted field description if the id is absent or the view has the wrong
 * type.
 */
package com.ixrera.lock.module.passforget.reset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
    public ResetPassActivity target;

    public View viewBtnFinish;

    public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.editNewPass = Utils.findRequiredViewAsType(source, R.id.editNewPass, "field 'editNewPass'", EditText.class);
        target.editConfirmPass = Utils.findRequiredViewAsType(source, R.id.editConfirmPass, "field 'editConfirmPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onFinish'");
        target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
        // Kept separately from target.btnFinish so unbind can still detach the listener after it
        // has nulled the activity's fields.
        viewBtnFinish = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinish();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPassActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.editNewPass = null;
        target.editConfirmPass = null;
        target.btnFinish = null;

        viewBtnFinish.setOnClickListener(null);
        viewBtnFinish = null;
    }
}
