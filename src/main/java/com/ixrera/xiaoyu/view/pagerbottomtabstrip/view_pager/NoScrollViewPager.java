/*
 * Wraps the support ViewPager with one switch that gates all of its touch handling, so turning it
 * off stops drags while paging from code keeps working.
 */
package com.ixrera.xiaoyu.view.pagerbottomtabstrip.view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off with setCanScroll(false); pages then change only
 * through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Read on every touch event, so a change applies from the next gesture; it starts true, so the
     * pager swipes until told otherwise.
     */
    private boolean canScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while swiping is off the pager's own intercept logic is never
        // run and never claims the gesture from its children.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super leaves the event unconsumed, so the pager neither
        // tracks nor moves its pages.
        return canScroll && super.onTouchEvent(ev);
    }
}
