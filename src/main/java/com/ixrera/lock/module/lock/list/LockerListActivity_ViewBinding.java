/*
 * Binds LockerListActivity's action bar and RecyclerView from a layout root and clears both on
 * unbind, which may run only once.
 */
package com.ixrera.lock.module.lock.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockerListActivity_ViewBinding implements Unbinder {
    public LockerListActivity target;

    public LockerListActivity_ViewBinding(LockerListActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name when the id is missing or the view has another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LockerListActivity target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.recyclerView = null;
    }
}
