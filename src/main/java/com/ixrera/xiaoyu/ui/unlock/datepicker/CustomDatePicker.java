/*
 * Builds a dialog of NumberPicker wheels for year, month, day and, when precise time is on, hour
 * and minute, over a range parsed once in the constructor. show parses the start text, builds the
 * wheels and calls clampAndRefresh. Every wheel change goes through select, which updates the
 * shared mSelected calendar and calls clampAndRefresh again; that method clamps mSelected to
 * mBegin..mEnd and resets each wheel's bounds. The setters take effect only when called before
 * show, because show reads them while building. OK passes mSelected's millis to the callback;
 * cancel passes nothing.
 */
package com.ixrera.xiaoyu.ui.unlock.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Date (and with setCanShowPreciseTime, time to the minute) picker dialog limited to the range
 * given to the constructor ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"). Each wheel is limited by the
 * wheels left of it; confirming hands the picked time stamp to the callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final long mBeginTime;
    private final long mEndTime;
    /**
     * mSelected holds the current choice, and mBegin and mEnd hold the limits. All three are
     * reused across show calls and reset at the start of each one.
     */
    private final Calendar mSelected = Calendar.getInstance();
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private boolean mCancelable = true;
    private boolean mCanShowPreciseTime;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;
    /**
     * The wheels are created anew on each show. clampAndRefresh reads them, so it cannot run
     * before show has built them.
     */
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        mContext = context;
        mCallback = callback;
        mBeginTime = parse(beginDateStr);
        mEndTime = parse(endDateStr);
    }

    /**
     * Tries str2Long with true, then with false if the first result is 0. A result of 0 is what
     * the rest of the class treats as unreadable text.
     */
    private static long parse(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, true);
        return time != 0 ? time : DateFormatUtils.str2Long(dateStr, false);
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * Opens the picker at the given date text, kept inside the range; an unreadable text opens it
     * at the start of the range.
     */
    public void show(String dateStr) {
        // An invalid range shows nothing at all: either end unreadable, or begin after end.
        if (mBeginTime <= 0 || mEndTime <= 0 || mBeginTime > mEndTime) {
            return;
        }
        mBegin.setTimeInMillis(mBeginTime);
        mEnd.setTimeInMillis(mEndTime);
        long time = parse(dateStr);
        mSelected.setTimeInMillis(time == 0 ? mBeginTime : time);
        // Without precise time, the bounds and the selection all sit at midnight. A day chosen on
        // the begin day is then not before mBegin, so it is not clamped to the begin's clock time.
        if (!mCanShowPreciseTime) {
            mBegin.set(Calendar.HOUR_OF_DAY, 0);
            mBegin.set(Calendar.MINUTE, 0);
            mEnd.set(Calendar.HOUR_OF_DAY, 0);
            mEnd.set(Calendar.MINUTE, 0);
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }
        // Only the selection's seconds and milliseconds are zeroed. mBegin and mEnd keep theirs,
        // so a selection clamped to a bound takes that bound's seconds.
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        mYearPicker = addPicker(layout, Calendar.YEAR);
        mMonthPicker = addPicker(layout, Calendar.MONTH);
        mDayPicker = addPicker(layout, Calendar.DAY_OF_MONTH);
        mHourPicker = addPicker(layout, Calendar.HOUR_OF_DAY);
        mMinutePicker = addPicker(layout, Calendar.MINUTE);
        // The hour and minute wheels always exist and are only hidden, so clampAndRefresh can set
        // them without checks.
        mHourPicker.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        mMinutePicker.setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        // Sets wheel bounds and values before the dialog appears, which also pulls a start time
        // that lies outside the range into it.
        clampAndRefresh();

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(layout)
                .setCancelable(mCancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCallback != null) {
                            mCallback.onTimeSelected(mSelected.getTimeInMillis());
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(mCancelable);
        if (mCanShowAnim && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        dialog.show();
    }

    private NumberPicker addPicker(LinearLayout layout, final int field) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // The year is shown as is; other fields get two digits, so 5 shows as 05.
                return field == Calendar.YEAR ? String.valueOf(value) : String.format("%02d", value);
            }
        });
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Every change goes through select, so the calendar rather than the wheel decides
                // the chosen time.
                select(field, newVal);
            }
        });
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void select(int field, int value) {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day inside the new month (31 January to February)
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            // The month wheel shows 1 to 12 while Calendar.MONTH counts from 0, hence value - 1
            // for months only.
            mSelected.set(field, field == Calendar.MONTH ? value - 1 : value);
            // Example: the day is 31 and the month wheel moves to a 30-day month. The day is set
            // to 1, the month changes, then min(31, 30) gives day 30.
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelected.set(field, value);
        }
        clampAndRefresh();
    }

    /**
     * Keeps the selection in the range and narrows every wheel to the values the wheels left of
     * it allow.
     */
    private void clampAndRefresh() {
        // Clamping comes first, so the flags below are computed from a selection inside the range.
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        int hour = mSelected.get(Calendar.HOUR_OF_DAY);
        // Each flag holds only if every wheel to its left also sits on the bound. For example,
        // endMonth needs endYear, so month 12 of an earlier year does not cap the day wheel.
        boolean beginYear = year == mBegin.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        boolean beginMonth = beginYear && month == mBegin.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH) + 1;
        boolean beginDay = beginMonth && day == mBegin.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == mEnd.get(Calendar.DAY_OF_MONTH);
        boolean beginHour = beginDay && hour == mBegin.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == mEnd.get(Calendar.HOUR_OF_DAY);

        setRange(mYearPicker, mBegin.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        setRange(mMonthPicker, beginYear ? mBegin.get(Calendar.MONTH) + 1 : 1,
                endYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month);
        // Away from the bound months, the day wheel runs to the month's actual length, such as 29
        // for a leap-year February.
        setRange(mDayPicker, beginMonth ? mBegin.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(mHourPicker, beginDay ? mBegin.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setRange(mMinutePicker, beginHour ? mBegin.get(Calendar.MINUTE) : 0,
                endHour ? mEnd.get(Calendar.MINUTE) : 59, mSelected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // widen first so the bounds never cross while they move
        picker.setWrapSelectorWheel(false);
        // Example: a wheel at 1..12 moving to 20..31 has its max raised to 31 before its min
        // becomes 20, so the min never exceeds the max.
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // value already lies within min..max, because clampAndRefresh clamps mSelected to the
        // range before computing the bounds.
        picker.setValue(value);
        picker.setWrapSelectorWheel(mScrollLoop);
    }
}
