/*
 * Assigns the contract screen's text views, checkbox, refresh layout and next button from the
 * given root view, and forwards clicks on the next button to the activity's onClick. unbind
 * reverses this by nulling every field and removing the click listener, and it may run only once.
 */
package com.ixrera.xiaoyu.ui.house_source_release.house_source_contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of HouseSourceContractActivity and routes their clicks to it.
 */
public class HouseSourceContractActivity_ViewBinding implements Unbinder {
    private HouseSourceContractActivity target;

    /**
     * Keeps the button apart from the target's field so unbind can still detach its listener after
     * the fields are cleared.
     */
    private View view_btn_next;

    @UiThread
    public HouseSourceContractActivity_ViewBinding(final HouseSourceContractActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'mTvApartment'", TextView.class);
        target.mTvRentAmount = Utils.findRequiredViewAsType(source, R.id.tv_rent_amount, "field 'mTvRentAmount'", TextView.class);
        target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
        target.mTvRentPay = Utils.findRequiredViewAsType(source, R.id.tv_rent_pay, "field 'mTvRentPay'", TextView.class);
        target.mTvDepositPay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay, "field 'mTvDepositPay'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
        // The quoted text names both the field and the click method, so a missing id reports both
        // in the thrown error.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
        // castView checks that the found view really is a Button before it is stored.
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        view_btn_next = view;
        // The debouncing listener drops a click that follows another before the main thread runs
        // again, so a double tap does not start ConfirmOrderActivity twice.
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
        HouseSourceContractActivity target = this.target;
        // A second call throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvApartment = null;
        target.mTvRentAmount = null;
        target.mTvRentTime = null;
        target.mTvRentPay = null;
        target.mTvDepositPay = null;
        target.mTvAmount = null;
        target.mCbAgree = null;
        target.mBtnNext = null;

        // The listener is removed from the retained view, so the click no longer reaches the
        // activity after unbinding.
        view_btn_next.setOnClickListener(null);
        view_btn_next = null;
    }
}
