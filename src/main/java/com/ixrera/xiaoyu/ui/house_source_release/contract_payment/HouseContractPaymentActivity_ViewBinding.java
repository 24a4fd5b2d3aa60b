/*
 * Binds the activity's views. The constructor finds the list and refresh layout in the source
 * view, assigns them to the activity fields and routes confirm-button clicks to onClick through a
 * debouncing listener. unbind clears those fields and removes the click listener.
 */
package com.ixrera.xiaoyu.ui.house_source_release.contract_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class HouseContractPaymentActivity_ViewBinding implements Unbinder {
    private HouseContractPaymentActivity target;

    private View view2131296358;

    @UiThread
    public HouseContractPaymentActivity_ViewBinding(final HouseContractPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.listPay = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'listPay'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        // Kept so unbind can detach the click listener later.
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseContractPaymentActivity target = this.target;
        // A second unbind throws, since target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listPay = null;
        target.refreshLayout = null;

        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
