/*
 * Butter Knife binding for ForgetPasswordActivity: the constructor writes the refresh layout, both
 * password fields and the submit button into the activity's fields and sends that button's clicks
 * to onClick. unbind() clears the fields and detaches the listener, and it may run only once.
 */
package com.ixrera.xiaoyu.ui.user.forget_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of ForgetPasswordActivity and routes their clicks to it.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Kept so that unbind() can remove the click listener from the button.
     */
    private View view_btn_accomplish;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
        target.mEtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mEtNewPasswordAgain'", EditText.class);
        // The view is looked up once and cast separately, because the same view serves both the
        // field and the click binding.
        view = Utils.findRequiredView(source, R.id.btn_accomplish, "field 'mBtnAccomplish' and method 'onClick'");
        target.mBtnAccomplish = Utils.castView(view, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
        view_btn_accomplish = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
        // run again, so a fast double tap reaches onClick only once.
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
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mEtNewPassword = null;
        target.mEtNewPasswordAgain = null;
        target.mBtnAccomplish = null;

        // Removing the listener drops the reference to the activity that the button held through
        // it.
        view_btn_accomplish.setOnClickListener(null);
        view_btn_accomplish = null;
    }
}
