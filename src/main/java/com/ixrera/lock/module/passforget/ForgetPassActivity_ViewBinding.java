/*
 * Binds ForgetPassActivity's action bar, phone field and Next button from the inflated layout and
 * wires the button to onNext. Lookups fail with an exception when a view is missing or has the
 * wrong type. unbind clears the fields and the click listener, and throws if called a second time.
 */
package com.ixrera.lock.module.passforget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
    public ForgetPassActivity target;

    /**
     * Kept so that unbind can detach the click listener installed below.
     */
    public View btnNextView;

    public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        // Butterknife's debouncing listener drops a second tap that arrives right after the first,
        // so one press starts one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.editPhone = null;
        target.btnNext = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
