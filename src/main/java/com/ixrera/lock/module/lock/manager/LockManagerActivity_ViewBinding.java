/*
 * Butter Knife binding that assigns the activity's action bar and manager list from the given root
 * view and clears both on unbind; it binds no clicks.
 */
package com.ixrera.lock.module.lock.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the action bar and the manager list of the activity.
 */
public class LockManagerActivity_ViewBinding implements Unbinder {
    public LockManagerActivity target;

    public LockManagerActivity_ViewBinding(LockManagerActivity target, View source) {
        this.target = target;

        // Both views are required, so a layout missing either id fails here when the activity
        // binds.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LockManagerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.recyclerView = null;
    }
}
