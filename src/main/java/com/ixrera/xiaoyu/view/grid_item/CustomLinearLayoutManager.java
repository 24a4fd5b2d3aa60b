/*
 * Adds a switch to LinearLayoutManager that can veto scrolling on both axes.
 */
package com.ixrera.xiaoyu.view.grid_item;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling can be turned off, so a list inside a scrolling page shows
 * all its rows and leaves the scrolling to the page.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so the list scrolls as usual until told otherwise.
     */
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Read each time RecyclerView asks, so no relayout is needed.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag only takes scrolling away; the allowed axis still follows the orientation given
        // to the constructor.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
