/*
 * Wires LandlordMyOrderActivity to its layout. The constructor finds the tab indicator, the order
 * list and the refresh layout under source and stores them in the activity's fields. It then loads
 * the order_tabs string array, from the resources of source's context, into target.tabs. unbind()
 * may run only once and nulls just the three views; tabs keeps its value.
 */
package com.ixrera.xiaoyu.ui.house_source_release.landlord_my_order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * Binds the views of LandlordMyOrderActivity and routes their clicks to it.
 */
public class LandlordMyOrderActivity_ViewBinding implements Unbinder {
    private LandlordMyOrderActivity target;

    @UiThread
    public LandlordMyOrderActivity_ViewBinding(final LandlordMyOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another class, so the layout must contain all three.
        target.singleTab = Utils.findRequiredViewAsType(source, R.id.single_tab, "field 'singleTab'", FixedIndicatorView.class);
        target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.tabs = res.getStringArray(R.array.order_tabs);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandlordMyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singleTab = null;
        target.listOrder = null;
        target.refreshLayout = null;
    }
}
