package com.ixrera.lock.module.hotel.date.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import c.e.a.b_2;

import com.haibin.calendarview.RangeMonthView;

import f.a.a.j.a_2;

/**
 * 范围选择月视图
 */
public class YMRangeMonthView extends RangeMonthView {

    public int radius;

    public YMRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public void i() {
        // The radius is two fifths of the smaller cell side, using integer division: a 100x80 cell
        // gives 80/5*2 = 32.
        radius = Math.min(q, p) / 5 * 2;
        // The scheme paint becomes an outline, so scheme marks are drawn as rings.
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, radius, h);
    }

    @Override
    public void a(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        // Raising cy by a sixth of the height leaves room for the lunar text below the day number.
        int cy = y - p / 6;

        final boolean isInYearRange = a(calendar);
        final boolean isEnable = !b(calendar);
        // A tenth of the cell height is the lunar line's offset under the baseline.
        float textY = Float.valueOf(String.valueOf(p / 10));//1/10的高度文字
        // 5 dp converted to pixels; the selection shapes below are shifted by this same gap.
        int lunarGap = a_2.a(getContext(), 5.0F);//控制选中的日期文字和打点控制
        if (isSelected) {
            String total = String.valueOf(calendar.b());//在中间
            canvas.drawText(total, cx, r + cy - lunarGap, k);
            // Selected days draw the number with the selected paint; the lunar text uses m when
            // o() is true and e otherwise.
            canvas.drawText(calendar.c(), cx, r + y + textY, calendar.o() ? m : e);//在下方的阴历
        } else if (hasScheme) {
            String total = String.valueOf(calendar.b());//在中间
            canvas.drawText(total, cx, r + cy - lunarGap,
                    calendar.o() ? l : calendar.p() && isInYearRange && isEnable ? j : c_4);
            canvas.drawText(calendar.c(), cx, r + y + textY, g);//在下方的阴历
        } else {
            String total = String.valueOf(calendar.b());//在中间
            canvas.drawText(total, cx, r + cy - lunarGap,
                    calendar.o() ? l : calendar.p() && isInYearRange && isEnable ? b : c_4);
            canvas.drawText(calendar.c(), cx, r + y + textY, calendar.o() ? m : d);//在下方的阴历
        }
    }

    @Override
    public boolean a(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int lunarGap = a_2.a(getContext(), 5.0F);
        final int selectY = y + p / 2;
        final int cx = x + q / 2;
        if (isSelectedPre) {
            if (isSelectedNext) {
                // A day with selected days on both sides gets a full-width band, joining the range
                // into one strip.
                canvas.drawRect(x, selectY - radius - lunarGap * 2, (x + q), selectY + radius, i);
            } else {
                // The end day gets a half band from the left plus a circle closing the range.
                canvas.drawRect(x, selectY - radius - lunarGap * 2, cx, selectY + radius, i);
                canvas.drawCircle(cx, selectY - lunarGap, radius + lunarGap, i);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, selectY - radius - lunarGap * 2, (x + q), selectY + radius, i);
            }
            // The start day, or a single-day selection, gets a circle, plus a right half band when
            // the range goes on.
            canvas.drawCircle(cx, selectY - lunarGap, radius + lunarGap, i);
        }
        // Returning false keeps the base class from treating this as a drawn scheme.
        return false;
    }
}
