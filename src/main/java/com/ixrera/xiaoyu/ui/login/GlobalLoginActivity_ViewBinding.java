/*
 * Fills GlobalLoginActivity's refresh layout, sliding tab layout and view pager fields from the
 * source view by resource id, and empties them again in unbind. No click listeners are set, so
 * unbind has only fields to clear.
 */
package com.ixrera.xiaoyu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.view.tablayout.SlidingTabLayout;

/**
 * Binds the views of GlobalLoginActivity.
 */
public class GlobalLoginActivity_ViewBinding implements Unbinder {
    private GlobalLoginActivity target;

    @UiThread
    public GlobalLoginActivity_ViewBinding(final GlobalLoginActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mStlView = Utils.findRequiredViewAsType(source, R.id.stl_view, "field 'mStlView'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalLoginActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind finds null and
        // throws instead of clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mStlView = null;
        target.mViewPager = null;
    }
}
