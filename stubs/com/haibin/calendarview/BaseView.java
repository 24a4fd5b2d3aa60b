// Stand-in for CalendarView 3.x (com.haibin.calendarview, not served): what month and week views
// share: the paints and cell sizes their drawing hooks use, and range tests on a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {

    CalendarViewDelegate mDelegate;

    /** Day numbers of the shown month. */
    protected Paint mCurMonthTextPaint = new Paint();
    /** Day numbers of the neighbouring months. */
    protected Paint mOtherMonthTextPaint = new Paint();
    /** Lunar labels of the shown month. */
    protected Paint mCurMonthLunarTextPaint = new Paint();
    /** Lunar labels of selected days. */
    protected Paint mSelectedLunarTextPaint = new Paint();
    /** Lunar labels of the neighbouring months. */
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    /** Lunar labels of days with a scheme mark. */
    protected Paint mSchemeLunarTextPaint = new Paint();
    /** Scheme marks. */
    protected Paint mSchemePaint = new Paint();
    /** Selection backgrounds. */
    protected Paint mSelectedPaint = new Paint();
    /** Day numbers of days with a scheme mark. */
    protected Paint mSchemeTextPaint = new Paint();
    /** Day numbers of selected days. */
    protected Paint mSelectTextPaint = new Paint();
    /** Day number of today. */
    protected Paint mCurDayTextPaint = new Paint();
    /** Lunar label of today. */
    protected Paint mCurDayLunarTextPaint = new Paint();

    /** Height and width of one day cell, in pixels. */
    protected int mItemHeight;
    protected int mItemWidth;
    /** Offset from a cell's top to the baseline of its day number. */
    protected float mTextBaseLine;

    public BaseView(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        initPaint(mCurMonthTextPaint, delegate.currentMonthTextColor, delegate.dayTextSize);
        initPaint(mOtherMonthTextPaint, delegate.otherMonthTextColor, delegate.dayTextSize);
        initPaint(mCurMonthLunarTextPaint, delegate.currentMonthLunarTextColor, delegate.lunarTextSize);
        initPaint(mSelectedLunarTextPaint, delegate.selectedLunarTextColor, delegate.lunarTextSize);
        initPaint(mOtherMonthLunarTextPaint, delegate.otherMonthLunarTextColor, delegate.lunarTextSize);
        initPaint(mSchemeLunarTextPaint, delegate.schemeLunarTextColor, delegate.lunarTextSize);
        initPaint(mSchemeTextPaint, delegate.schemeTextColor, delegate.dayTextSize);
        initPaint(mSelectTextPaint, delegate.selectedTextColor, delegate.dayTextSize);
        initPaint(mCurDayTextPaint, delegate.currentDayTextColor, delegate.dayTextSize);
        initPaint(mCurDayLunarTextPaint, delegate.currentDayLunarTextColor, delegate.lunarTextSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        invalidate();
    }

    private static void initPaint(Paint paint, int color, int textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /** Works out the baseline once the cell height is known. */
    void measureCells(int itemWidth, int itemHeight) {
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
    }

    /** Called before each drawing pass, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Whether calendar lies within the CalendarView's selectable range. */
    protected final boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    /** Whether calendar is blocked from selection; no day is blocked here. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate != null && mDelegate.isSelected(calendar);
    }
}
