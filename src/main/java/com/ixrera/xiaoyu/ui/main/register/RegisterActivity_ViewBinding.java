/*
 * Carries out the @BindView and @OnClick annotations of RegisterActivity. It fills the phone,
 * check code and password fields and the two buttons from the source view by id. It routes
 * debounced button clicks to onGetCheckcode and onRegister. The two buttons are also kept here so
 * unbind can detach their listeners.
 */
package com.ixrera.xiaoyu.ui.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of RegisterActivity and routes their clicks to it.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    private RegisterActivity target;

    private View view_btnGetCheckcode;
    private View view_btnReg;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.editMobilePhone = Utils.findRequiredViewAsType(source, R.id.editMobilePhone, "field 'editMobilePhone'", EditText.class);
        target.editCheckcode = Utils.findRequiredViewAsType(source, R.id.editCheckcode, "field 'editCheckcode'", EditText.class);
        // The message names both the field and the method, so a missing view reports both of its
        // uses.
        view = Utils.findRequiredView(source, R.id.btnGetCheckcode, "field 'btnGetCheckcode' and method 'onGetCheckcode'");
        target.btnGetCheckcode = Utils.castView(view, R.id.btnGetCheckcode, "field 'btnGetCheckcode'", Button.class);
        view_btnGetCheckcode = view;
        // The debouncing listener drops a second tap that arrives too soon, so a quick double tap
        // does not request two check codes or send two registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCheckcode();
            }
        });
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnReg, "field 'btnReg' and method 'onRegister'");
        target.btnReg = Utils.castView(view, R.id.btnReg, "field 'btnReg'", Button.class);
        view_btnReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMobilePhone = null;
        target.editCheckcode = null;
        target.btnGetCheckcode = null;
        target.editPassword = null;
        target.btnReg = null;

        // Both listeners capture target, so they are removed here to stop the buttons from holding
        // the activity after unbind.
        view_btnGetCheckcode.setOnClickListener(null);
        view_btnGetCheckcode = null;

        view_btnReg.setOnClickListener(null);
        view_btnReg = null;
    }
}
