/*
 * Adds a switch to GridLayoutManager that can veto scrolling on both axes.
 */
package com.ixrera.xiaoyu.view.grid_item;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose scrolling can be turned off, so a grid inside a scrolling page shows
 * all its rows and leaves the scrolling to the page.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Starts true, so the manager behaves as a plain grid until told otherwise.
     */
    private boolean isScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * The flag is read whenever RecyclerView asks whether it may scroll, so no relayout is needed.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: false blocks scrolling, but true can't make a vertical grid scroll
        // sideways.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
