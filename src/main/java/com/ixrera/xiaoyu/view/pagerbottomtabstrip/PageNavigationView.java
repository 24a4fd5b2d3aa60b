/*
 * Hosts a bottom bar whose content is built on demand. custom() returns a fresh CustomBuilder that
 * collects items, and its build() swaps the view's children for one horizontal LinearLayout handed
 * to a new NavigationController.
 */
package com.ixrera.xiaoyu.view.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixrera.xiaoyu.view.pagerbottomtabstrip.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom navigation bar. Its items are given through {@link #custom()}; build() lays them out in
 * one row of equal widths and hands back the {@link NavigationController} that selects them.
 */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /**
     * Collects the items of the bar in order.
     */
    public class CustomBuilder {
        /**
         * Passed to NavigationController, which only reads it while constructing and keeps its own
         * list.
         */
        private final List<BaseTabItem> items = new ArrayList<>();

        /**
         * Package-private, so a builder can only be had through custom().
         */
        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /**
         * Replaces what the bar showed with these items; the first one starts selected.
         */
        public NavigationController build() {
            // Each build starts from an empty view; items still in an earlier container are moved
            // out by NavigationController.
            removeAllViews();
            LinearLayout container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.HORIZONTAL);
            // The row fills this view both ways, giving each item the bar's full height.
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new NavigationController(container, items);
        }
    }
}
