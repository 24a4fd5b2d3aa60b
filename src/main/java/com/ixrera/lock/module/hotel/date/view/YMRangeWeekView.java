/*
 * Draws each day cell of the range-selecting week row with the same shapes as the month view, but
 * without lunar text, so the number sits on the text baseline. onPreviewHook sets radius before
 * drawing. onDrawScheme, onDrawText and onDrawSelected then use it with the base view's paints.
 */
package com.ixrera.lock.module.hotel.date.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;

import com.haibin.calendarview.RangeWeekView;

/**
 * 范围选择周视图
 */
public class YMRangeWeekView extends RangeWeekView {

    /**
     * Two fifths of the smaller cell side, truncated: an 80-pixel side gives 80 / 5 * 2 = 32.
     */
    public int radius;

    public YMRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        final boolean inYearRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && inYearRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && inYearRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        // A week row is one cell high, so the vertical centre is half the item height with no y
        // offset. With no lunar text, the band and disc use radius unchanged.
        final int selectY = mItemHeight / 2;
        final int cx = x + mItemWidth / 2;
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, selectY - radius, (x + mItemWidth), selectY + radius, mSelectedPaint);
            } else {
                canvas.drawRect(x, selectY - radius, cx, selectY + radius, mSelectedPaint);
                canvas.drawCircle(cx, selectY, radius, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, selectY - radius, (x + mItemWidth), selectY + radius, mSelectedPaint);
            }
            canvas.drawCircle(cx, selectY, radius, mSelectedPaint);
        }
        return false;
    }
}
