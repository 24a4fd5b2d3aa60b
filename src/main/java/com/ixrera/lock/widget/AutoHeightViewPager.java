/*
 * Sizes a ViewPager to the height of the page being shown, instead of the height its parent
 * offers. Callers register page views by index with addPageView and report page changes through
 * updatePosition. onMeasure measures the page at the stored position with no height limit and
 * forces that result as the pager's exact height, and updatePosition copies the last measured
 * height into the layout params. Setting scrollable to false consumes touch events so the user
 * cannot drag between pages.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {

    /**
     * Keyed by page index. The size checks in updatePosition and onMeasure compare against the
     * count of entries, so they assume keys run from 0 with no gaps.
     */
    public HashMap<Integer, View> views = new LinkedHashMap<>();
    public int measuredHeight = 0;
    public int position;
    public boolean scrollable = true;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageView(View view, int position) {
        this.views.put(position, view);
    }

    public void updatePosition(int position) {
        this.position = position;
        // For an index at or past the registered count, the position is still stored but the
        // layout params are left unchanged.
        if (this.views.size() > position) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.measuredHeight);
            } else {
                params.height = this.measuredHeight;
            }
            setLayoutParams(params);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.views.size() > this.position) {
            View view = this.views.get(this.position);
            if (view != null) {
                // Mode 0 is MeasureSpec.UNSPECIFIED, so the page reports its natural height and is
                // not clipped to the pager's current height.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
                this.measuredHeight = view.getMeasuredHeight();
            }
        }
        // When no page is registered for the position, the previous measured height is reused; it
        // starts at 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.scrollable) {
            // Returning true claims the event, so the superclass never sees the drag and the page
            // does not change.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
