/*
 * Wires PayResultActivity's actionBar field to the R.id.actionBar view found under a given root
 * view, and clears that field again on unbind.
 */
package com.ixrera.lock.module.hotel.pay.result;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    public PayResultActivity target;

    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
    }
}
