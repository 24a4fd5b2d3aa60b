/*
 * Binds the fragment's recycler view when constructed and clears it again on unbind. A second
 * unbind throws, because the target reference is cleared on the first call.
 */
package com.ixrera.lock.module.main.lockdevice.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the house list of the fragment.
 */
public class HouseFragment_ViewBinding implements Unbinder {
    public HouseFragment target;

    public HouseFragment_ViewBinding(HouseFragment target, View source) {
        this.target = target;

        // A missing view, or one of another type, fails here at bind time rather than later in
        // initViews.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
