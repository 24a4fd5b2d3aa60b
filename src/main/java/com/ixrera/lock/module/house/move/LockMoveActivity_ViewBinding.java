/*
 * Binds LockMoveActivity's action bar and house list fields from its layout and nulls them again
 * in unbind, which throws if it is called a second time.
 */
package com.ixrera.lock.module.house.move;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockMoveActivity_ViewBinding implements Unbinder {
    public LockMoveActivity target;

    public LockMoveActivity_ViewBinding(LockMoveActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or belongs to a view of another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.houseList = Utils.findRequiredViewAsType(source, R.id.houseList, "field 'houseList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LockMoveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.houseList = null;
    }
}
