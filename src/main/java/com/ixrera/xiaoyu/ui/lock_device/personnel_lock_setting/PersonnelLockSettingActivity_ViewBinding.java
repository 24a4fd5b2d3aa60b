/*
 * Wires the personnel lock settings screen to its layout. The constructor looks up each required
 * view in the source view and stores it in the activity's field. For the start time, end time,
 * other-way text and finish button it also attaches a click handler that forwards to the
 * activity's onClick. Those four clickable views are kept in this object so unbind can detach
 * their listeners later. Construction needs the layout to be inflated already, unbind may run only
 * once, and afterwards the activity's view fields are null.
 */
package com.ixrera.xiaoyu.ui.lock_device.personnel_lock_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class PersonnelLockSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings already released,
     * which is what makes a second unbind throw.
     */
    private PersonnelLockSettingActivity target;

    @UiThread
    public PersonnelLockSettingActivity_ViewBinding(PersonnelLockSettingActivity target, View source) {
        this.target = target;

        // Scratch holder reused for each view that needs both a field and a click listener, before
        // it is cast and copied into view1 to view4.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text only names the field in that error.
        target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
        target.mRbNeverExpires = Utils.findRequiredViewAsType(source, R.id.rb_never_expires, "field 'mRbNeverExpires'", RadioButton.class);
        target.mRbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'mRbCustom'", RadioButton.class);
        // For clickable views the lookup and cast are split so the same uncast View can receive
        // the listener; the description mentions onClick because a missing view breaks both the
        // field and the handler.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        // Kept so unbind can remove this listener; otherwise the view would keep holding the
        // listener, and through it the activity, after unbinding.
        view1 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap reaches
        // onClick once; all four handlers share one onClick, which must tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        target.mEtInputFingerprintNumberPassword = Utils.findRequiredViewAsType(source, R.id.et_input_fingerprint_number_password, "field 'mEtInputFingerprintNumberPassword'", EditText.class);
        target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_other_way, "field 'mTvOtherWay' and method 'onClick'");
        target.mTvOtherWay = Utils.castView(view, R.id.tv_other_way, "field 'mTvOtherWay'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_accomplish, "field 'mBtnAccomplish' and method 'onClick'");
        target.mBtnAccomplish = Utils.castView(view, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
        target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
        target.mRlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'mRlBottomBtn'", RelativeLayout.class);
        target.mCbCard = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'mCbCard'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field nulled first, so the check fires on a
        // repeated call instead of clearing fields twice.
        PersonnelLockSettingActivity temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling the fields stops the activity from referencing views after its layout is gone.
        temp.mCbFingerprint = null;
        temp.mRbNeverExpires = null;
        temp.mRbCustom = null;
        temp.mTvStartTime = null;
        temp.mTvEndTime = null;
        temp.mLlTime = null;
        temp.mEtInputFingerprintNumberPassword = null;
        temp.mEtMobilePhone = null;
        temp.mLlPhone = null;
        temp.mRefreshLayout = null;
        temp.mTvOtherWay = null;
        temp.mLlHint = null;
        temp.mBtnAccomplish = null;
        temp.mLlPassword = null;
        temp.mLlRootView = null;
        temp.mRlBottomBtn = null;
        temp.mCbCard = null;

        // Listeners are removed from the stored views because the anonymous handlers capture
        // target; each viewN is non-null here because the constructor either assigns all four or
        // throws.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }

    /**
     * The four clickable views in binding order: start time, end time, other way, finish button.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
}
