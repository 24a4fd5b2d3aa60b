package com.ixrera.lock.module.hotel.date.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import c.e.a.b_2;

import com.haibin.calendarview.RangeWeekView;

/**
 * 范围选择周视图
 */
public class YMRangeWeekView extends RangeWeekView {

    public int radius;

    public YMRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public void h() {
        // Same radius rule as the month view: two fifths of the smaller cell side.
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, p / 2, radius, h);
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;

        final boolean inYearRange = a(calendar);
        final boolean isEnable = !b(calendar);
        if (isSelected) {
            // There is no lunar line here, so the day number sits at the base text offset r.
            canvas.drawText(String.valueOf(calendar.b()), cx, r, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.b()), cx, r,
                    calendar.o() ? l : calendar.p() && inYearRange && isEnable ? j : c_4);
        } else {
            canvas.drawText(String.valueOf(calendar.b()), cx, r,
                    calendar.o() ? l : calendar.p() && inYearRange && isEnable ? b : c_4);
        }
    }

    @Override
    public boolean a(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        // The week row has no y offset, so the selection is centred on half the row height.
        final int selectY = p / 2;
        final int cx = x + q / 2;
        if (isSelectedPre) {
            if (isSelectedNext) {
                // Unlike the month view there is no lunar gap, so the band is exactly 2*radius
                // tall.
                canvas.drawRect(x, selectY - radius, (x + q), selectY + radius, i);
            } else {
                canvas.drawRect(x, selectY - radius, cx, selectY + radius, i);
                canvas.drawCircle(cx, selectY, radius, i);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, selectY - radius, (x + q), selectY + radius, i);
            }
            // A circle caps the range start or marks a single selected day.
            canvas.drawCircle(cx, selectY, radius, i);
        }
        return false;
    }
}
