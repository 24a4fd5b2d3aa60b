/*
 * Finds the permission screen's views under the given root and assigns sixteen of them to activity
 * fields. Clicks on six of them go to the activity's single onClick method through debouncing
 * listeners. The start-time, end-time and show-password views are both stored and clickable, while
 * set-now, set-unlimited and submit are clickable only. unbind clears all fields and listeners and
 * may be called only once.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson.permission.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class SetAddUnlockPermissionActivity_ViewBinding implements Unbinder {
    private SetAddUnlockPermissionActivity target;

    /**
     * These six references exist only so unbind can remove the listeners. The set-now,
     * set-unlimited and submit views have no activity field of their own.
     */
    private View startTimeView;
    private View endTimeView;
    private View showPasswordView;
    private View setNowTimeView;
    private View setUnlimitedTimeView;
    private View submitView;

    @UiThread
    public SetAddUnlockPermissionActivity_ViewBinding(final SetAddUnlockPermissionActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: look it up as a plain View, cast it to the
        // field's type where there is a field, keep it for unbind, then attach the listener.
        View view;
        // If the id is missing, the description string appears in the exception, so the
        // constructor fails instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
        // castView fails if the view found is not a TextView, for example after a layout change
        // switches the widget type.
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        startTimeView = view;
        // The debouncing listener ignores taps that arrive before it has re-enabled itself on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onClick, which has to tell the views apart by
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call and attaches no
        // listener.
        target.mEtInputFingerprintPassword = Utils.findRequiredViewAsType(source, R.id.et_input_fingerprint_password, "field 'mEtInputFingerprintPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'mIvShowPassword' and method 'onClick'");
        target.mIvShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'mIvShowPassword'", ImageView.class);
        showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here through mCbPwd the views are only assigned to fields, with no click listener.
        target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
        target.mCbIc = Utils.findRequiredViewAsType(source, R.id.cb_ic, "field 'mCbIc'", CheckBox.class);
        target.mEtAddPersonNumber = Utils.findRequiredViewAsType(source, R.id.et_add_person_number, "field 'mEtAddPersonNumber'", EditText.class);
        target.mLlInputFingerprintPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_fingerprint_password, "field 'mLlInputFingerprintPassword'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRbManualInput = Utils.findRequiredViewAsType(source, R.id.rb_manual_input, "field 'mRbManualInput'", RadioButton.class);
        target.mRbTextMsg = Utils.findRequiredViewAsType(source, R.id.rb_text_msg, "field 'mRbTextMsg'", RadioButton.class);
        target.mEtInputMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_input_mobile_phone, "field 'mEtInputMobilePhone'", EditText.class);
        target.mLlInputMobilePhone = Utils.findRequiredViewAsType(source, R.id.ll_input_mobile_phone, "field 'mLlInputMobilePhone'", LinearLayout.class);
        target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
        target.mLlRgWay = Utils.findRequiredViewAsType(source, R.id.ll_rg_way, "field 'mLlRgWay'", LinearLayout.class);
        target.mCbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'mCbPwd'", CheckBox.class);
        // These three views are wired for clicks only. No activity field receives them, so the
        // binding field is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_set_now_time, "method 'onClick'");
        setNowTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_unlimited_time, "method 'onClick'");
        setUnlimitedTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SetAddUnlockPermissionActivity target = this.target;
        // Because the target is cleared just below, any later call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views, so code that uses them
        // after unbinding sees null.
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mEtInputFingerprintPassword = null;
        target.mIvShowPassword = null;
        target.mCbFingerprint = null;
        target.mCbIc = null;
        target.mEtAddPersonNumber = null;
        target.mLlInputFingerprintPassword = null;
        target.mRefreshLayout = null;
        target.mRbManualInput = null;
        target.mRbTextMsg = null;
        target.mEtInputMobilePhone = null;
        target.mLlInputMobilePhone = null;
        target.mLlPassword = null;
        target.mLlRgWay = null;
        target.mCbPwd = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that point back to the activity.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
        setNowTimeView.setOnClickListener(null);
        setNowTimeView = null;
        setUnlimitedTimeView.setOnClickListener(null);
        setUnlimitedTimeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
