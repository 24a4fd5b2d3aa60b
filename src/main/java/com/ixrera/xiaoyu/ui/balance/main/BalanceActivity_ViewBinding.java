/*
 * Wires BalanceActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's fields, and attaches a debounced click listener to the pay button that calls
 * onPay(). unbind() reverses this once, clearing the fields and the listener, and is valid only
 * after construction.
 */
package com.ixrera.xiaoyu.ui.balance.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.balance.wxpay.YumeiPayItem;

/**
 * Binds the views of BalanceActivity and routes their clicks to it.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private BalanceActivity target;

    /**
     * Kept only so unbind() can remove the click listener from the same view.
     */
    private View view_btnPay;

    @UiThread
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, so a layout that drops one of these ids fails at bind time.
        target.txtBalanceNow = Utils.findRequiredViewAsType(source, R.id.txtBalanceNow, "field 'txtBalanceNow'", TextView.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
        target.payAlipay = Utils.findRequiredViewAsType(source, R.id.payAlipay, "field 'payAlipay'", YumeiPayItem.class);
        target.payWechat = Utils.findRequiredViewAsType(source, R.id.payWechat, "field 'payWechat'", YumeiPayItem.class);
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onPay'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        view_btnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBalanceNow = null;
        target.editMoney = null;
        target.payAlipay = null;
        target.payWechat = null;
        target.btnPay = null;

        view_btnPay.setOnClickListener(null);
        view_btnPay = null;
    }
}
