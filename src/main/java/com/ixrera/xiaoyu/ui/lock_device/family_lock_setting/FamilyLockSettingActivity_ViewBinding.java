/*
 * Wires the views of FamilyLockSettingActivity's layout into its fields and sends clicks on the
 * other-way text, the two time texts and the accomplish button to the activity's one onClick. The
 * constructor looks up each view in source by id and writes it straight into the target's fields,
 * so it must run after the layout is inflated and before the activity reads those fields. Views
 * that carry a listener are also kept here so that unbind can detach them. unbind then clears both
 * the fields and the listeners, and may be called only once.
 */
package com.ixrera.xiaoyu.ui.lock_device.family_lock_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of FamilyLockSettingActivity and routes their clicks to it.
 */
public class FamilyLockSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already released.
     */
    private FamilyLockSettingActivity target;

    /**
     * The four views with click listeners, kept only so unbind can remove those listeners again.
     */
    private View view_tv_other_way;
    private View view_tv_start_time;
    private View view_tv_end_time;
    private View view_btn_accomplish;

    @UiThread
    public FamilyLockSettingActivity_ViewBinding(final FamilyLockSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field when the id is missing from
        // the layout or the view has another type, so a layout change shows up at bind time.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
        target.mCbCard = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'mCbCard'", CheckBox.class);
        // Clickable views are found first as a plain View and cast afterwards, because the same
        // reference is needed both for the typed field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_other_way, "field 'mTvOtherWay' and method 'onClick'");
        target.mTvOtherWay = Utils.castView(view, R.id.tv_other_way, "field 'mTvOtherWay'", TextView.class);
        view_tv_other_way = view;
        // The debouncing listener drops further clicks until the main thread has run its next
        // posted task, so a quick double tap reaches onClick once. All four listeners share that
        // one onClick, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtInputFingerprintNumberPassword = Utils.findRequiredViewAsType(source, R.id.et_input_fingerprint_number_password, "field 'mEtInputFingerprintNumberPassword'", EditText.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
        target.mRbNeverExpires = Utils.findRequiredViewAsType(source, R.id.rb_never_expires, "field 'mRbNeverExpires'", RadioButton.class);
        target.mRbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'mRbCustom'", RadioButton.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        view_tv_start_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view_tv_end_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_accomplish, "field 'mBtnAccomplish' and method 'onClick'");
        target.mBtnAccomplish = Utils.castView(view, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
        view_btn_accomplish = view;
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
        FamilyLockSettingActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the view tree alive after unbinding.
        target.mRefreshLayout = null;
        target.mTvName = null;
        target.mCbFingerprint = null;
        target.mCbCard = null;
        target.mTvOtherWay = null;
        target.mEtInputFingerprintNumberPassword = null;
        target.mLlPhone = null;
        target.mEtMobilePhone = null;
        target.mRbNeverExpires = null;
        target.mRbCustom = null;
        target.mLlTime = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mBtnAccomplish = null;

        // Each listener captures target, so it is removed before the stored view reference is
        // dropped.
        view_tv_other_way.setOnClickListener(null);
        view_tv_other_way = null;

        view_tv_start_time.setOnClickListener(null);
        view_tv_start_time = null;

        view_tv_end_time.setOnClickListener(null);
        view_tv_end_time = null;

        view_btn_accomplish.setOnClickListener(null);
        view_btn_accomplish = null;
    }
}
