/*
 * Binds ResetPasswordActivity's annotated fields to views found under a source view. It also
 * routes clicks on the submit button, send_code and the forget-password text to the activity's
 * onClick. Each click view is kept in a field so that unbind can detach its listener. The
 * constructor must run before the activity touches its fields. unbind clears every field and
 * listener, and it may run only once.
 */
package com.ixrera.xiaoyu.ui.user.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    /**
     * The three views that carry click listeners, stored only so unbind can remove those
     * listeners.
     */
    private View view2131296350;
    private View view2131296999;
    private View view2131297142;

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and Utils uses it in its error
        // message if the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.btn_accomplish, "field 'mBtnAccomplish' and method 'onClick'");
        target.mBtnAccomplish = Utils.castView(view, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
        view2131296350 = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClick. All
        // three click views share that one target method, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mEtOriginalPassword = Utils.findRequiredViewAsType(source, R.id.et_original_password, "field 'mEtOriginalPassword'", EditText.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mEtNewPasswordAgain'", EditText.class);
        target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onClick'");
        target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", TextView.class);
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is bound here, and the view is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_forget_original_password, "method 'onClick'");
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind fails fast, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnAccomplish = null;
        target.mRefreshLayout = null;
        target.mEtOriginalPassword = null;
        target.mEtNewPassword = null;
        target.mEtCode = null;
        target.mEtNewPasswordAgain = null;
        target.mEtMobilePhone = null;
        target.mSendCode = null;

        // The listeners are removed so the views no longer reference the activity.
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
    }
}
