/*
 * Wires ForgetPassActivity to its layout. The constructor looks up the phone field and the Next
 * button in the given root view and stores them in the activity's fields. It sends Next clicks to
 * onNext through a debouncing listener, which drops rapid repeat taps. unbind undoes all of this
 * and may run only once.
 */
package com.ixrera.xiaoyu.ui.main.login.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
    private ForgetPassActivity target;

    private View view2131296342;

    @UiThread
    public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
        this.target = target;

        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        // The required-view lookup throws instead of returning null when the id is missing from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhone = null;
        target.btnNext = null;

        view2131296342.setOnClickListener(null);
        view2131296342 = null;
    }
}
