// Stand-in for CalendarView 3.x (com.haibin.calendarview, not served): a month grid (6 weeks,
// Sunday first) for range selection; subclasses draw each day through the hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public abstract class RangeMonthView extends BaseView {

    /**
     * The stub always lays out six rows; the library can also show only the rows a month spans.
     */
    static final int ROWS = 6;

    int mYear;
    int mMonth;
    final List<Calendar> mItems = new ArrayList<>();
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public RangeMonthView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows year-month (month 1-12). */
    void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems.clear();
        GregorianCalendar first = new GregorianCalendar(year, month - 1, 1);
        // The first column is always Sunday here, whereas the library lets the layout choose which
        // weekday starts the week.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        Calendar day = new Calendar(year, month, 1).plusDays(-offset);
        for (int i = 0; i < ROWS * 7; i++) {
            day.currentMonth = day.getYear() == year && day.getMonth() == month;
            mItems.add(day);
            day = day.plusDays(1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || getWidth() == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        measureCells(width / 7, getHeight() / ROWS);
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = false; // the app marks no days with schemes
            boolean drawScheme = hasScheme;
            if (isSelected) {
                boolean pre = isSelected(calendar.plusDays(-1));
                boolean next = isSelected(calendar.plusDays(1));
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, pre, next) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y, isSelected);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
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
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    Calendar calendar = calendarAt(event.getX(), event.getY());
                    if (calendar != null && mDelegate != null) {
                        performClick();
                        mDelegate.onCalendarClick(calendar);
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

    Calendar calendarAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        if (col < 0 || col > 6 || row < 0 || row >= ROWS) {
            return null;
        }
        int index = row * 7 + col;
        return index < mItems.size() ? mItems.get(index) : null;
    }

    /**
     * Draws the selection background of a selected day.
     *
     * @param isSelectedPre  whether the day before is selected too
     * @param isSelectedNext whether the day after is selected too
     * @return true to draw the day's scheme mark as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the scheme mark of a day. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /** Draws the day number and lunar label of a day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
