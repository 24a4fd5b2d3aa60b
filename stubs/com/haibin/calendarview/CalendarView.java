// Stand-in for CalendarView 3.x (com.haibin.calendarview, not served): a week bar over a pager of
// month grids (the layout's month_view class, else a plain one), with range selection inside a
// selectable date range, and the month / year / range listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;
import java.util.List;

public class CalendarView extends FrameLayout {

    private static final String TAG = "CalendarView";
    /**
     * Fixed Sunday-first here; the library's week bar can also start on Monday or Saturday, chosen
     * by attribute or by setWeekStarWithSun, setWeekStarWithMon and setWeekStarWithSat.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final CalendarViewDelegate mDelegate;
    private final ViewPager mMonthPager;
    private final MonthAdapter mAdapter = new MonthAdapter();
    private int mShownYear;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context, attrs);
        mDelegate.selectionChanged = new Runnable() {
            @Override
            public void run() {
                redrawMonths();
            }
        };

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createWeekBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CalendarViewDelegate.dp(context, 40)));
        mMonthPager = new ViewPager(context);
        mMonthPager.setId(View.generateViewId());
        mMonthPager.setAdapter(mAdapter);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(position);
            }
        });
        content.addView(mMonthPager, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mDelegate.calendarItemHeight * RangeMonthView.ROWS));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showToday();
    }

    private View createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(mDelegate.weekBackground);
        for (String day : WEEK_DAYS) {
            TextView text = new TextView(context);
            text.setText(day);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(mDelegate.weekTextColor);
            text.setTextSize(12);
            text.setTypeface(Typeface.DEFAULT);
            bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return bar;
    }

    private void showToday() {
        int position = mDelegate.monthPosition(getCurYear(), getCurMonth());
        mShownYear = mDelegate.yearOfPosition(position);
        mMonthPager.setCurrentItem(position, false);
    }

    private void onMonthShown(int position) {
        int year = mDelegate.yearOfPosition(position);
        int month = mDelegate.monthOfPosition(position);
        if (mDelegate.monthChangeListener != null) {
            mDelegate.monthChangeListener.onMonthChange(year, month);
        }
        if (year != mShownYear) {
            mShownYear = year;
            if (mDelegate.yearChangeListener != null) {
                mDelegate.yearChangeListener.onYearChange(year);
            }
        }
    }

    private void redrawMonths() {
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            mMonthPager.getChildAt(i).invalidate();
        }
    }

    RangeMonthView createMonthView() {
        String className = mDelegate.monthViewClass;
        if (className != null && !className.isEmpty()) {
            try {
                Class<?> type = Class.forName(className);
                Constructor<?> constructor = type.getConstructor(Context.class);
                return (RangeMonthView) constructor.newInstance(getContext());
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "Cannot create month view " + className, e);
            }
        }
        return new DefaultMonthView(getContext());
    }

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Limits the days that can be shown and selected, both ends included. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.minYear = minYear;
        mDelegate.minYearMonth = minYearMonth;
        mDelegate.minYearDay = minYearDay;
        mDelegate.maxYear = maxYear;
        mDelegate.maxYearMonth = maxYearMonth;
        mDelegate.maxYearDay = maxYearDay;
        mAdapter.notifyDataSetChanged();
        showToday();
    }

    /** Fewest and most days (start and end included) a selected range may hold; -1: no limit. */
    public void setSelectRange(int minRange, int maxRange) {
        mDelegate.minSelectRange = minRange;
        mDelegate.maxSelectRange = maxRange;
    }

    /** Selects year-month-day as the start of the range, clearing its end. */
    public void setSelectStartCalendar(int year, int month, int day) {
        Calendar start = new Calendar(year, month, day);
        if (!mDelegate.isInRange(start)) {
            return;
        }
        mDelegate.selectedStart = start;
        mDelegate.selectedEnd = null;
        mDelegate.notifySelection();
    }

    /** Selects year-month-day as the end of the range started with setSelectStartCalendar. */
    public void setSelectEndCalendar(int year, int month, int day) {
        Calendar start = mDelegate.selectedStart;
        Calendar end = new Calendar(year, month, day);
        if (start == null || !mDelegate.isInRange(end) || end.compareTo(start) < 0) {
            return;
        }
        int size = end.differ(start) + 1;
        if ((mDelegate.minSelectRange != -1 && size < mDelegate.minSelectRange)
                || (mDelegate.maxSelectRange != -1 && size > mDelegate.maxSelectRange)) {
            return;
        }
        mDelegate.selectedEnd = end;
        mDelegate.notifySelection();
    }

    /** Every day of the selected range, start and end included; empty until both are chosen. */
    public List<Calendar> getSelectCalendarRange() {
        return mDelegate.selectedRange();
    }

    /** Clears the selected range. */
    public void clearSelectRange() {
        mDelegate.selectedStart = null;
        mDelegate.selectedEnd = null;
        mDelegate.notifySelection();
    }

    /** Shows the month of year that has the month now shown, as near as the range allows. */
    public void scrollToYear(int year) {
        int month = mDelegate.monthOfPosition(mMonthPager.getCurrentItem());
        mMonthPager.setCurrentItem(mDelegate.monthPosition(year, month), false);
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mDelegate.rangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.yearChangeListener = listener;
    }

    /** This stand-in has no year grid, so the listener is kept but never called. */
    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        mDelegate.yearViewChangeListener = listener;
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDelegate.monthCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RangeMonthView view = createMonthView();
            view.setup(mDelegate);
            view.setMonth(mDelegate.yearOfPosition(position), mDelegate.monthOfPosition(position));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnCalendarRangeSelectListener {
        /** A tap on a day outside the selectable range. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** A chosen end that makes the range shorter than its minimum (isOutOfMinRange) or longer than its maximum. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A chosen start (isEnd false) or end (isEnd true) of the range. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }
}
