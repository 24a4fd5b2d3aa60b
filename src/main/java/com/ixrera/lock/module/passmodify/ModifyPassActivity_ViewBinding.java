/*
 * Binds ModifyPassActivity's view fields to views found under the given root and routes
 * confirm-button clicks to confirmPassEvent; unbind reverses this once. Each required lookup
 * throws with the quoted field description if the id is absent or the view type differs, so the
 * layout must contain all six ids.
 */
package com.ixrera.lock.module.passmodify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class ModifyPassActivity_ViewBinding implements Unbinder {
    public ModifyPassActivity target;

    public View viewBtnConfirm;

    public ModifyPassActivity_ViewBinding(final ModifyPassActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.editOriginalPass = Utils.findRequiredViewAsType(source, R.id.editOriginalPass, "field 'editOriginalPass'", EditText.class);
        target.editNewPass = Utils.findRequiredViewAsType(source, R.id.editNewPass, "field 'editNewPass'", EditText.class);
        target.editConfirmPass = Utils.findRequiredViewAsType(source, R.id.editConfirmPass, "field 'editConfirmPass'", EditText.class);
        // txtForgetPass is looked up as required, so the layout must contain it, but no click
        // handler is attached to it here.
        target.txtForgetPass = Utils.findRequiredViewAsType(source, R.id.txtForgetPass, "field 'txtForgetPass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmPassEvent'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        // Kept so unbind can clear the listener after the activity's fields are nulled.
        viewBtnConfirm = view;
        // The debouncing listener drops rapid repeat taps, so one double tap does not send two
        // change requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmPassEvent();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPassActivity target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.editOriginalPass = null;
        target.editNewPass = null;
        target.editConfirmPass = null;
        target.txtForgetPass = null;
        target.btnConfirm = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
