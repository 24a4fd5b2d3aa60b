/*
 * Connects UserBalanceActivity to its inflated views: the constructor finds tv_balance in the
 * source view and stores it in tvBalance, and unbind clears that field again.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UserBalanceActivity_ViewBinding implements Unbinder {
    private UserBalanceActivity target;

    @UiThread
    public UserBalanceActivity_ViewBinding(UserBalanceActivity target, View source) {
        this.target = target;

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBalanceActivity target = this.target;
        // unbind may run only once: the first call sets target to null, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
    }
}
