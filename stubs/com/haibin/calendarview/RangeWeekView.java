// Stand-in for CalendarView 3.x (com.haibin.calendarview, not served): one week row (Sunday
// first) for range selection; subclasses draw each day through the hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public abstract class RangeWeekView extends BaseView {

    final List<Calendar> mItems = new ArrayList<>();
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public RangeWeekView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        java.util.Calendar now = java.util.Calendar.getInstance();
        setWeekOf(new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    /** Shows the week that holds day. */
    void setWeekOf(Calendar day) {
        mItems.clear();
        GregorianCalendar g = new GregorianCalendar(day.getYear(), day.getMonth() - 1, day.getDay());
        // Like the month view, the week always starts on Sunday in this stub, with no layout
        // option to change it.
        Calendar first = day.plusDays(java.util.Calendar.SUNDAY - g.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            Calendar c = first.plusDays(i);
            c.currentMonth = c.getYear() == day.getYear() && c.getMonth() == day.getMonth();
            mItems.add(c);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        measureCells(width / 7, getHeight());
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = false; // the app marks no days with schemes
            boolean drawScheme = hasScheme;
            if (isSelected) {
                boolean pre = isSelected(calendar.plusDays(-1));
                boolean next = isSelected(calendar.plusDays(1));
                drawScheme = onDrawSelected(canvas, calendar, x, hasScheme, pre, next) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, isSelected);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop
                        && mItemWidth > 0 && mDelegate != null) {
                    int col = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
                    if (col >= 0 && col < mItems.size()) {
                        performClick();
                        mDelegate.onCalendarClick(mItems.get(col));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Draws the selection background of a selected day.
     *
     * @return true to draw the day's scheme mark as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the scheme mark of a day. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    /** Draws the day number (and lunar label) of a day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
