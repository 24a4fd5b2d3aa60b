/*
 * Connects UserOrderActivity to its views and resources. The constructor looks up single_tab,
 * list_order and refresh_layout, which must exist with the expected types, and loads the
 * order_tabs string array into tabs. unbind clears the three view fields and throws
 * IllegalStateException on a second call.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.ixrera.xiaoyu.R;

public class UserOrderActivity_ViewBinding implements Unbinder {
    private UserOrderActivity target;

    @UiThread
    public UserOrderActivity_ViewBinding(UserOrderActivity target, View source) {
        this.target = target;

        target.singleTab = Utils.findRequiredViewAsType(source, R.id.single_tab, "field 'singleTab'", FixedIndicatorView.class);
        target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The tab titles are read from the resources of the source view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.tabs = res.getStringArray(R.array.order_tabs);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are reset; the tabs array stays set.
        target.singleTab = null;
        target.listOrder = null;
        target.refreshLayout = null;
    }
}
