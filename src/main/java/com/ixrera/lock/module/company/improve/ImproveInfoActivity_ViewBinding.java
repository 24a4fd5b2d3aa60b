/*
 * Finds the action bar, the three edit fields and the next button in the source view and stores
 * them in the activity's fields, then routes next clicks through a debounced listener. Each
 * required lookup throws if its view is missing, naming the field in the message. unbind can run
 * once: it nulls the stored fields, detaches the listener and throws on a second call.
 */
package com.ixrera.lock.module.company.improve;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the company fields and routes next clicks to onNextStep.
 */
public class ImproveInfoActivity_ViewBinding implements Unbinder {
    public ImproveInfoActivity target;

    public View btnNextView;

    public ImproveInfoActivity_ViewBinding(final ImproveInfoActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.editCompanyName, "field 'editCompanyName'", EditText.class);
        target.editContactName = Utils.findRequiredViewAsType(source, R.id.editContactName, "field 'editContactName'", EditText.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        // The button is first looked up as a plain view so the same reference serves both the
        // field cast and the click listener.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextStep'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStep();
            }
        });
    }

    @Override
    public void unbind() {
        ImproveInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above instead of touching
        // fields that are already cleared.
        this.target = null;

        target.actionBar = null;
        target.editCompanyName = null;
        target.editContactName = null;
        target.editAddress = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
