/*
 * Connects LandlordOrderDetailActivity's annotated fields to views found under a given root view,
 * and sends clicks on its three buttons to the activity's onClick. The constructor fills each
 * field and installs the listeners. unbind reverses this by nulling each field and detaching each
 * listener, and it may run only once per binding. The three view fields keep the buttons so unbind
 * can still reach them after the activity's own references are cleared.
 */
package com.ixrera.xiaoyu.ui.house_source_release.landlord_order_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class LandlordOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private LandlordOrderDetailActivity target;

    /**
     * Button views kept only so unbind can remove their click listeners.
     */
    private View view2131296354;
    private View view2131296357;
    private View view2131296358;

    @UiThread
    public LandlordOrderDetailActivity_ViewBinding(final LandlordOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to exist under source and the view to have the given type;
        // the quoted text names the field in the exception thrown when either check fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
        target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
        target.tvRentAmount = Utils.findRequiredViewAsType(source, R.id.tv_rent_amount, "field 'tvRentAmount'", TextView.class);
        target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
        target.tvRentPay = Utils.findRequiredViewAsType(source, R.id.tv_rent_pay, "field 'tvRentPay'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        // For buttons the plain view is found first and then cast, so the same View can be stored
        // for unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view2131296354 = view;
        // The debouncing listener drops a click that comes too soon after an earlier one, then
        // passes the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandlordOrderDetailActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops holding the activity.
        this.target = null;

        target.refreshLayout = null;
        target.tvName = null;
        target.tvApartment = null;
        target.tvAddress = null;
        target.tvTotalPay = null;
        target.tvReturnAmount = null;
        target.tvHouse = null;
        target.tvRentTime = null;
        target.tvRentAmount = null;
        target.tvDepositAmount = null;
        target.tvRentPay = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.btnCancel = null;
        target.btnComment = null;
        target.btnConfirm = null;
        target.scrollView = null;

        // Listeners are removed through the stored views, because the activity's button fields
        // were nulled above.
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
