package com.ixrera.lock.module.lock.switchs.query;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the action bar and animation image. This screen has no click handlers.
 */
public class QueryNetworkActivity_ViewBinding implements Unbinder {
    public QueryNetworkActivity target;

    public QueryNetworkActivity_ViewBinding(QueryNetworkActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.imgActiveAnim = Utils.findRequiredViewAsType(source, R.id.imgActiveAnim, "field 'imgActiveAnim'", ImageView.class);
    }

    @Override
    public void unbind() {
        QueryNetworkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.imgActiveAnim = null;
    }
}
