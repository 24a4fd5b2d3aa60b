/*
 * Fills MCommentActivity's tab-layout and pager fields from the layout by id and clears them again
 * in unbind(); no click handlers are wired here.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.view.tablayout.SlidingTabLayout;

/**
 * Binds the views of MCommentActivity and routes their clicks to it.
 */
public class MCommentActivity_ViewBinding implements Unbinder {
    private MCommentActivity target;

    @UiThread
    public MCommentActivity_ViewBinding(final MCommentActivity target, View source) {
        this.target = target;

        // Both views are required: a missing id or a wrong view type throws during binding.
        target.mStlView = Utils.findRequiredViewAsType(source, R.id.stl_view, "field 'mStlView'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() call finds target null and throws.
        MCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStlView = null;
        target.mViewPager = null;
    }
}
