// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served): a row whose last child (the
// surface) can be dragged left to uncover the first child (the bottom view, laid at the right
// edge, e.g. edit/delete buttons). Released past half way it stays open, else it closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Only the first child serves as a bottom view, and only a leftward drag reveals it;
     * AndroidSwipeLayout can hold a bottom view for each of its four drag edges.
     */
    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** How far the surface can move: the bottom view's width. */
    private int dragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        // The bottom view stays still while the surface slides over it, as in the LayDown show
        // mode; AndroidSwipeLayout defaults to PullOut, which slides the bottom view in beside the
        // surface.
        if (bottomView != null) {
            // The bottom view sits at the right edge, under the surface.
            int width = bottomView.getMeasuredWidth();
            int r = getWidth() - getPaddingRight();
            bottomView.layout(r - width, bottomView.getTop(), r, bottomView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null || dragDistance() == 0 || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = surface.getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null || dragDistance() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float translation = Math.max(-dragDistance(), Math.min(0f, startTranslation + dx));
                    surface.setTranslationX(translation);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (-surface.getTranslationX() > dragDistance() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    /** Slides the surface left, uncovering the bottom view. */
    public void open() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.animate().translationX(-dragDistance()).setDuration(200).start();
        }
    }

    /** Slides the surface back over the bottom view. */
    public void close() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.animate().translationX(0f).setDuration(200).start();
        }
    }
}
