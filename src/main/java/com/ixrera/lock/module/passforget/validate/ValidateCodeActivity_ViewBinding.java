/*
 * Binds ValidateCodeActivity's view fields to views found under the given root and routes clicks
 * on the next button to onNext; unbind reverses this exactly once. Each required lookup throws
 * with the quoted field description if the id is missing or the view type differs.
 */
package com.ixrera.lock.module.passforget.validate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class ValidateCodeActivity_ViewBinding implements Unbinder {
    public ValidateCodeActivity target;

    public View viewBtnNext;

    public ValidateCodeActivity_ViewBinding(final ValidateCodeActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.txtPhoneNum, "field 'txtPhoneNum'", TextView.class);
        target.editValidate = Utils.findRequiredViewAsType(source, R.id.editValidate, "field 'editValidate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        // Kept so unbind can remove the click listener after the activity's fields are nulled.
        viewBtnNext = view;
        // The debouncing listener drops rapid repeat taps, so onNext does not run twice from a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        ValidateCodeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.txtPhoneNum = null;
        target.editValidate = null;
        target.btnNext = null;

        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
