/*
 * Attaches the serial form's views to the activity and sends next-button clicks to onNextStep
 * through a debouncing listener; unbind reverses both. The button view is kept in btnNextView, so
 * its listener can still be removed after target.btnNext has been set to null.
 */
package com.ixrera.lock.module.lock.serial;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the layout views into the activity and routes next clicks to onNextStep.
 */
public class LockSerialActivity_ViewBinding implements Unbinder {
    public LockSerialActivity target;

    public View btnNextView;

    public LockSerialActivity_ViewBinding(final LockSerialActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.editSerial = Utils.findRequiredViewAsType(source, R.id.editSerial, "field 'editSerial'", EditText.class);
        // The same view serves as both the field and the click source, so it is looked up once and
        // then cast to Button. A missing id or wrong type fails here at bind time.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextStep'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        // Rapid repeat taps collapse into one call, so the house screen opens once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStep();
            }
        });
    }

    @Override
    public void unbind() {
        LockSerialActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.editSerial = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
