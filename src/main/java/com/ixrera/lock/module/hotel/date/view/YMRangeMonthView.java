/*
 * Draws each day cell of the range-selecting month grid: the day number with lunar text beneath, a
 * stroked ring for days with a scheme, and a band joining the selected days. The base
 * RangeMonthView supplies cell sizes, paints and selection flags. onPreviewHook derives radius,
 * which both the scheme ring and the selection shapes use.
 */
package com.ixrera.lock.module.hotel.date.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;

import com.haibin.calendarview.RangeMonthView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 范围选择月视图
 */
public class YMRangeMonthView extends RangeMonthView {

    /**
     * Set in onPreviewHook to two fifths of the smaller cell side, computed with integer steps: a
     * 99-pixel side gives 99 / 5 = 19, times 2 = 38.
     */
    public int radius;

    public YMRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Scheme days get an outline ring rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The number is drawn a sixth of the cell height above the text baseline, then lifted a
        // further lunarGap, leaving room for the lunar line below.
        int cy = y - mItemHeight / 6;

        final boolean isInYearRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);
        // Integer division happens before the float conversion, so a 75-pixel cell gives 7, not
        // 7.5.
        float textY = Float.valueOf(String.valueOf(mItemHeight / 10));//1/10的高度文字
        int lunarGap = AutoSizeUtils.dp2px(getContext(), 5.0F);//控制选中的日期文字和打点控制
        if (isSelected) {
            String total = String.valueOf(calendar.getDay());//在中间
            canvas.drawText(total, cx, mTextBaseLine + cy - lunarGap, mSelectTextPaint);
            // Selected days draw the number with the selected paint; the lunar text uses mCurDayLunarTextPaint when
            // isCurrentDay() is true and mSelectedLunarTextPaint otherwise.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + textY, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mSelectedLunarTextPaint);//在下方的阴历
        } else if (hasScheme) {
            String total = String.valueOf(calendar.getDay());//在中间
            // The current day always takes its own paint. Otherwise only current-month days that
            // are in range and not intercepted get the scheme paint; all others get the
            // other-month paint.
            canvas.drawText(total, cx, mTextBaseLine + cy - lunarGap,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInYearRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + textY, mSchemeLunarTextPaint);//在下方的阴历
        } else {
            String total = String.valueOf(calendar.getDay());//在中间
            canvas.drawText(total, cx, mTextBaseLine + cy - lunarGap,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInYearRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + textY, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);//在下方的阴历
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int lunarGap = AutoSizeUtils.dp2px(getContext(), 5.0F);
        final int selectY = y + mItemHeight / 2;
        final int cx = x + mItemWidth / 2;
        // A middle day fills the whole cell width. The last day fills its left half and ends in a
        // disc. The first day fills its right half and adds a disc. A lone day gets just the disc.
        if (isSelectedPre) {
            if (isSelectedNext) {
                // The band top is raised by twice lunarGap, and the disc is lifted and widened by
                // lunarGap, so the shape covers the raised number as well as the lunar text.
                canvas.drawRect(x, selectY - radius - lunarGap * 2, (x + mItemWidth), selectY + radius, mSelectedPaint);
            } else {
                canvas.drawRect(x, selectY - radius - lunarGap * 2, cx, selectY + radius, mSelectedPaint);
                canvas.drawCircle(cx, selectY - lunarGap, radius + lunarGap, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, selectY - radius - lunarGap * 2, (x + mItemWidth), selectY + radius, mSelectedPaint);
            }
            canvas.drawCircle(cx, selectY - lunarGap, radius + lunarGap, mSelectedPaint);
        }
        return false;
    }
}
