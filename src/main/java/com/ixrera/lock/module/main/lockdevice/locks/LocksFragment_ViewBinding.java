/*
 * Binds LocksFragment's notice banner and recycler view from the inflated layout and routes banner
 * taps to toNotifyMsg. unbind clears those fields and the listener, and a second unbind throws.
 */
package com.ixrera.lock.module.main.lockdevice.locks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class LocksFragment_ViewBinding implements Unbinder {
    public LocksFragment target;

    public View view;

    public LocksFragment_ViewBinding(final LocksFragment target, View source) {
        this.target = target;

        View notifyView = Utils.findRequiredView(source, R.id.txtNotifyMsg, "field 'txtNotifyMsg' and method 'toNotifyMsg'");
        target.txtNotifyMsg = Utils.castView(notifyView, R.id.txtNotifyMsg, "field 'txtNotifyMsg'", TextView.class);
        view = notifyView;
        // Butter Knife's debouncing listener drops rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toNotifyMsg();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LocksFragment target = this.target;
        // target is set to null on the first unbind, which is how a repeated call is detected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtNotifyMsg = null;
        target.recyclerView = null;

        view.setOnClickListener(null);
        view = null;
    }
}
