/*
 * Lets the user pick a date and time, to the minute, between the moment the dialog is built and an
 * end time from DateUtils, using five scrolling columns. The constructor fixes both bounds and
 * fills the columns, and from then on selectedCalendar holds the choice. Each change cascades
 * downward: a new year rebuilds months, then days, hours and minutes. Each step clamps the stored
 * value into the range the columns above allow, and posted delays let one column settle before the
 * next. Confirm reports the choice as a yyyy-MM-dd HH:mm string.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.base.PickerBaseDialog;

import com.ixrera.lock.widget.PickerView;
import com.ixrera.xiaoyu.R;

import app.util2.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerDialog extends PickerBaseDialog implements View.OnClickListener,
        PickerView.OnSelectListener {

    /**
     * May be null, in which case confirm only dismisses.
     */
    public OnDateSelectListener listener;

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    public PickerView yearPicker;
    public PickerView monthPicker;
    public PickerView dayPicker;
    public PickerView hourPicker;
    public PickerView minutePicker;
    /**
     * Bounds captured once at construction, the min values from the current time and the max
     * values from the end time; months here are 1-based, unlike Calendar.MONTH.
     */
    public int minYear, maxYear;
    public int minMonth, maxMonth;
    public int minDay, maxDay;
    public int minHour, maxHour;
    public int minMinute, maxMinute;
    /**
     * nowCalendar and maxTime are the fixed limits; selectedCalendar is the one mutable value that
     * every column reads and writes.
     */
    public Calendar nowCalendar;
    public Calendar selectedCalendar;
    public Calendar maxTime;

    public List<String> yearList = new ArrayList<>();
    public List<String> monthList = new ArrayList<>();
    public List<String> dayList = new ArrayList<>();
    public List<String> hourList = new ArrayList<>();
    public List<String> minuteList = new ArrayList<>();

    public DateTimePickerDialog(Context context, OnDateSelectListener listener) {
        super(context);
        this.listener = listener;
        initViews();
    }

    /**
     * 位 1：小时可滑动；位 2：分钟可滑动
     */
    public int scrollFlags = 0x0003;

    /**
     * Called from the constructor, after field initializers have run, so scrollFlags still has
     * both bits set here. Changing it later only affects updateHours, updateMinutes and
     * updateScrollable.
     */
    public void initViews() {
        nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        maxTime = Calendar.getInstance();
        maxTime.setTimeInMillis(DateUtils.parseTime(DateUtils.getEndTime()));

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        TextView tvTime = findViewById(R.id.tv_hour_unit);
        TextView tvMinute = findViewById(R.id.tv_minute_unit);

        yearPicker = findViewById(R.id.dpv_year);
        yearPicker.setOnSelectListener(this);
        monthPicker = findViewById(R.id.dpv_month);
        monthPicker.setOnSelectListener(this);
        dayPicker = findViewById(R.id.dpv_day);
        dayPicker.setOnSelectListener(this);


        hourPicker = findViewById(R.id.dpv_hour);
        hourPicker.setOnSelectListener(this);

        minutePicker = findViewById(R.id.dpv_minute);
        minutePicker.setOnSelectListener(this);

        // The selection starts at the current time, which is also the lower bound.
        selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(nowCalendar.getTimeInMillis());
        //分、时、日、月、年是否有差异
        boolean one, two, three, four, five;
        minYear = nowCalendar.get(Calendar.YEAR);
        minMonth = nowCalendar.get(Calendar.MONTH) + 1;
        minDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        minHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
        minMinute = nowCalendar.get(Calendar.MINUTE);
        maxYear = maxTime.get(Calendar.YEAR);
        maxMonth = maxTime.get(Calendar.MONTH) + 1;
        maxDay = maxTime.get(Calendar.DAY_OF_MONTH);
        maxHour = maxTime.get(Calendar.HOUR_OF_DAY);
        maxMinute = maxTime.get(Calendar.MINUTE);

        // The if-chain below takes the first true flag, so the chosen branch marks the largest
        // unit in which the bounds differ. Example: same year, now in month 3 and the end in month
        // 5: one is false and two is true, giving months 03 to 05 and days from today to the end
        // of this month. If both bounds fall in the same minute, no branch runs and the lists stay
        // empty.
        one = minYear != maxYear;
        two = (!one && minMonth != maxMonth);
        three = (!two && minDay != maxDay);
        four = (!three && minHour != maxHour);
        five = (!four && minMinute != maxMinute);
        if (one) {
            populateLists(12, nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
        } else if (two) {
            populateLists(maxMonth, nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
        } else if (three) {
            populateLists(maxMonth, maxDay, 23, 59);
        } else if (four) {
            populateLists(maxMonth, maxDay, maxHour, 59);
        } else if (five) {
            populateLists(maxMonth, maxDay, maxHour, maxMinute);
        }
    }


    /**
     * Pads months, days, hours and minutes to two digits, e.g. 7 becomes 07; onSelect parses these
     * strings back with Integer.parseInt.
     */
    public DecimalFormat formatter = new DecimalFormat("00");

    /**
     * The parameters shadow the max fields and give each column's upper end for the first view.
     * Each lower end is the current time's value, so index 0 in every column is now. It appends
     * without clearing, so it must only run on empty lists.
     */
    public final void populateLists(int maxMonth, int maxDay, int maxHour, int maxMinute) {
        for (int y = minYear; y <= maxYear; y++) {
            yearList.add(String.valueOf(y));
        }
        for (int m = minMonth; m <= maxMonth; m++) {
            monthList.add(formatter.format(m));
        }
        for (int d = minDay; d <= maxDay; d++) {
            dayList.add(formatter.format(d));
        }
        // With bit 1 clear the hour column holds just the current hour; bit 2 does the same for
        // minutes.
        if ((scrollFlags & 1) != 1) {
            hourList.add(formatter.format(minHour));
        } else {
            for (int h = minHour; h <= maxHour; h++) {
                hourList.add(formatter.format(h));
            }
        }

        if ((scrollFlags & 2) != 2) {
            minuteList.add(formatter.format(minMinute));
        } else {
            for (int m = minMinute; m <= maxMinute; m++) {
                minuteList.add(formatter.format(m));
            }
        }
        // Index 0 everywhere matches selectedCalendar, which starts at now.
        yearPicker.setDataList(yearList);
        yearPicker.setSelected(0);
        monthPicker.setDataList(monthList);
        monthPicker.setSelected(0);
        dayPicker.setDataList(dayList);
        dayPicker.setSelected(0);
        hourPicker.setDataList(hourList);
        hourPicker.setSelected(0);
        minutePicker.setDataList(minuteList);
        minutePicker.setSelected(0);
        updateScrollable();
    }


    /**
     * 初始化某些picker是否可以滑动
     */
    public final void updateScrollable() {
        // A column with a single entry has nothing to choose, so scrolling is disabled. Hour and
        // minute also lock when their scrollFlags bit is clear.
        yearPicker.setCanScroll(yearList.size() > 1);
        monthPicker.setCanScroll(monthList.size() > 1);
        dayPicker.setCanScroll(dayList.size() > 1);
        hourPicker.setCanScroll(hourList.size() > 1 && ((scrollFlags & 1) == 1));
        minutePicker.setCanScroll(minuteList.size() > 1 && ((scrollFlags & 2) == 2));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Cancel needs no action of its own; both buttons fall through to dismiss.
        if (i == R.id.tv_cancel) {

        } else if (i == R.id.tv_confirm) {
            if (listener != null) {
                String s = DateUtils.format("yyyy-MM-dd HH:mm", selectedCalendar.getTime());
                listener.onDateSelected(s);
            }

        }
        dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        yearPicker.onDestroy();
        monthPicker.onDestroy();
        dayPicker.onDestroy();
        hourPicker.onDestroy();
        minutePicker.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_date_picker;
    }

    @Override
    public void initView() {

    }

    /**
     * Null or empty input returns false without touching the selection; otherwise the parsed time
     * goes through setTimeMillis.
     */
    public boolean setDateFromString(String date, boolean animate) {
        if (!TextUtils.isEmpty(date)) {
            return setTimeMillis(DateUtils.parseTime(date), animate);
        }
        return false;
    }

    /**
     * Clamps the requested time into the range from construction time to the end time, so a past
     * time becomes now. It then rebuilds the year column and starts the cascade, and returns true
     * whenever it is reached.
     */
    public boolean setTimeMillis(long timeMillis, boolean animate) {
        long startMillis = nowCalendar.getTimeInMillis();
        if (timeMillis < startMillis) {
            timeMillis = startMillis;

        }
        long endMillis = maxTime.getTimeInMillis();
        if (timeMillis > endMillis) {
            timeMillis = endMillis;
        }
        selectedCalendar.setTimeInMillis(timeMillis);

        // Years depend on no other column, so the list is rebuilt directly and the selected index
        // is the year's offset from minYear.
        yearList.clear();
        for (int y = minYear; y <= maxYear; y++) {
            yearList.add(String.valueOf(y));
        }
        yearPicker.setDataList(yearList);
        yearPicker.setSelected(selectedCalendar.get(Calendar.YEAR) - minYear);

        // Even without animation the cascade runs through posted runnables with zero delay, so the
        // lower columns update on a later pass of the message loop, not before this returns.
        updateMonths(animate, animate ? 100L : 0L);
        return true;
    }

    public void showWithDate(String date) {
        if (setDateFromString(date, false)) {
            show();
        }
    }


    @Override
    public void onSelect(View picker, String value) {
        // Values are the year or two-digit strings built above; anything that fails to parse is
        // ignored.
        if (picker == null || TextUtils.isEmpty(value)) {
            return;
        }
        int selected;
        try {
            selected = Integer.parseInt(value);
        } catch (Throwable e) {
            return;
        }
        switch (picker.getId()) {
            case R.id.dpv_year:
                selectedCalendar.set(Calendar.YEAR, selected);
                updateMonths(true, 100L);
                break;
            case R.id.dpv_month:
                // The month moves with add rather than set, so Calendar clamps the day to the new
                // month's length. For example, day 31 moved into a 30-day month becomes day 30
                // instead of rolling into the next month.
                int selMonth = selectedCalendar.get(Calendar.MONTH) + 1;
                selectedCalendar.add(Calendar.MONTH, selected - selMonth);
                updateDays(true, 100L);
                break;
            case R.id.dpv_day:
                selectedCalendar.set(Calendar.DAY_OF_MONTH, selected);
                updateHours(true, 100L);
                break;
            case R.id.dpv_hour:
                // Hours go straight to updateMinutes with no delay, since only the minute column
                // depends on them.
                selectedCalendar.set(Calendar.HOUR_OF_DAY, selected);
                updateMinutes(true);
                break;
            case R.id.dpv_minute:
                selectedCalendar.set(Calendar.MINUTE, selected);
                break;
        }
    }

    /**
     * Month range by selected year: the bounds' own months if both bounds share a year, minMonth
     * to 12 in the first year, 1 to maxMonth in the last year, otherwise 1 to 12. Example: in the
     * first year with minMonth 10 and a selected month of 3, the list is 10 to 12 and the month
     * clamps to 10, at index 0.
     */
    public final void updateMonths(final boolean animate, long delay) {
        int curYear = selectedCalendar.get(Calendar.YEAR);
        int minMonth = 1, maxMonth = 12;
        if (this.minYear == maxYear) {
            minMonth = this.minMonth;
            maxMonth = this.maxMonth;
        } else if (curYear == minYear) {
            minMonth = this.minMonth;
        } else if (curYear == maxYear) {
            maxMonth = this.maxMonth;
        }

        monthList.clear();
        for (int m = minMonth; m <= maxMonth; m++) {
            monthList.add(formatter.format(m));
        }
        monthPicker.setDataList(monthList);
        int curMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        curMonth = clampValue(curMonth, minMonth, maxMonth);
        // Shifts the calendar by the gap between the clamped month and its current month; add
        // keeps the day inside the new month's length.
        selectedCalendar.add(Calendar.MONTH, curMonth - 1 - selectedCalendar.get(Calendar.MONTH));
        monthPicker.setSelected(curMonth - minMonth);
        if (animate) {
            monthPicker.startAnim();
        }

        // Days are rebuilt only after the delay, so the month animation can run first.
        monthPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDays(animate, delay);
            }
        }, delay);
    }

    /**
     * The day range depends on year and month together. It is the bounds' days if both share a
     * month, minDay to the month's length in the first month, and 1 to maxDay in the last month.
     * Otherwise it is the selected month's full length, so 28 to 31 days are handled.
     */
    public final void updateDays(final boolean animate, long delay) {
        int minDay = 1, maxDay;
        int curYear = selectedCalendar.get(Calendar.YEAR);
        int curMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        if (this.minYear == maxYear && this.minMonth == maxMonth) {
            minDay = this.minDay;
            maxDay = this.maxDay;
        } else if (curYear == minYear && curMonth == minMonth) {
            minDay = this.minDay;
            maxDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (curYear == maxYear && curMonth == maxMonth) {
            maxDay = this.maxDay;
        } else {
            maxDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        dayList.clear();
        for (int d = minDay; d <= maxDay; d++) {
            dayList.add(formatter.format(d));
        }
        dayPicker.setDataList(dayList);
        int curDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        curDay = clampValue(curDay, minDay, maxDay);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, curDay);
        // The index is the day's offset from the list's first day, e.g. day 15 with minDay 12 is
        // index 3.
        dayPicker.setSelected(curDay - minDay);
        if (animate) {
            dayPicker.startAnim();
        }

        dayPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateHours(animate, delay);
            }
        }, delay);
    }

    /**
     * With bit 1 clear, neither the hour column nor the calendar's hour changes, but the cascade
     * still moves on to minutes.
     */
    public final void updateHours(boolean animate, long delay) {
        if ((scrollFlags & 1) == 1) {

            int curYear = selectedCalendar.get(Calendar.YEAR);
            int curMonth = selectedCalendar.get(Calendar.MONTH) + 1;
            int curDate = selectedCalendar.get(Calendar.DATE);
            int minHour = 0, maxHour = 23;
            // Same pattern as days: the bounds' hours if both bounds share a day, minHour to 23 on
            // the first day, 0 to maxHour on the last day, else 0 to 23.
            if (this.minYear == maxYear && this.minMonth == maxMonth && this.minDay == maxDay) {
                minHour = this.minHour;
                maxHour = this.maxHour;
            } else if (curYear == minYear && curMonth == minMonth && curDate == minDay) {
                minHour = this.minHour;
                maxHour = 23;
            } else if (curYear == maxYear && curMonth == maxMonth && curDate == maxDay) {
                maxHour = this.maxHour;
            }

            hourList.clear();
            for (int h = minHour; h <= maxHour; h++) {
                hourList.add(formatter.format(h));
            }
            hourPicker.setDataList(hourList);
            int curHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
            curHour = clampValue(curHour, minHour, maxHour);
            selectedCalendar.set(Calendar.HOUR_OF_DAY, curHour);
            hourPicker.setSelected(curHour - minHour);
            if (animate) {
                hourPicker.startAnim();
            }
        }
        hourPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateMinutes(animate);
            }
        }, delay);
    }


    /**
     * Last step of the cascade, keyed on the full date plus hour, with 0 to 59 otherwise. It ends
     * by refreshing which columns may scroll, since list sizes may have changed.
     */
    public final void updateMinutes(boolean animate) {
        if ((scrollFlags & 2) == 2) {
            int curYear = selectedCalendar.get(Calendar.YEAR);
            int curMonth = selectedCalendar.get(Calendar.MONTH) + 1;
            int curDate = selectedCalendar.get(Calendar.DATE);
            int curHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
            int minMinute = 0, maxMinute = 59;
            if (this.minYear == maxYear && this.minMonth == maxMonth && this.minDay == maxDay
                    && this.minHour == maxHour) {
                minMinute = this.minMinute;
                maxMinute = this.maxMinute;
            } else if (curYear == minYear && curMonth == minMonth && curDate == minDay
                    && curHour == minHour) {
                minMinute = this.minMinute;
                maxMinute = 59;
            } else if (curYear == maxYear && curMonth == maxMonth && curDate == maxDay
                    && curHour == maxHour) {
                maxMinute = this.maxMinute;
            }

            minuteList.clear();
            for (int m = minMinute; m <= maxMinute; m++) {
                minuteList.add(formatter.format(m));
            }
            minutePicker.setDataList(minuteList);
            int curMinute = selectedCalendar.get(Calendar.MINUTE);
            curMinute = clampValue(curMinute, minMinute, maxMinute);
            selectedCalendar.set(Calendar.MINUTE, curMinute);
            minutePicker.setSelected(curMinute - minMinute);
            if (animate) {
                minutePicker.startAnim();
            }
        }
        updateScrollable();
    }

    /**
     * Limits value to the range from min to max, e.g. clampValue(31, 1, 30) gives 30 and
     * clampValue(5, 12, 30) gives 12.
     */
    public final int clampValue(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}
