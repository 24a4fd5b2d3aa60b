/*
 * Looks up the fragment's refresh layout and recycler view in the inflated root and stores them in
 * its fields, then nulls them again in unbind.
 */
package com.ixrera.xiaoyu.ui.house_source_release.apartment_for_rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;

/**
 * Binds the views of ApartmentForRentFragment and routes their clicks to it.
 */
public class ApartmentForRentFragment_ViewBinding implements Unbinder {
    private ApartmentForRentFragment target;

    @UiThread
    public ApartmentForRentFragment_ViewBinding(final ApartmentForRentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApartmentForRentFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecycleView = null;
    }
}
