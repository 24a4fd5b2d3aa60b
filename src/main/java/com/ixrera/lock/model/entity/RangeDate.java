/*
 * Describes a span of days by its start and end year, month and day, each with a free-text weekday
 * label, plus a total count. Getters return each part as an int, a decimal string, a zero-padded
 * year-month-day string, or localized month-and-day text built from app string resources. Nothing
 * ties the weekday labels or the total to the dates, and nothing checks that the end comes after
 * the start.
 */
package com.ixrera.lock.model.entity;

import app.util.ResUtils;

import com.ixrera.lock.YMApp;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.Locale;

public class RangeDate {
    /**
     * Starts at 1, not 0, so a range whose total is never set reports one.
     */
    public int total = 1;

    public int startYear;
    public int startMonth;
    public int startDay;
    public String startWeek;

    public int endYear;
    public int endMonth;
    public int endDay;
    public String endWeek;

    public int getEndDay() {
        return endDay;
    }

    public String getEndDayToString() {
        return String.valueOf(endDay);
    }

    public int getEndMonth() {
        return endMonth;
    }

    public String getEndMonthToString() {
        return String.valueOf(endMonth);
    }

    public String getEndWeek() {
        return endWeek;
    }

    public int getEndYear() {
        return endYear;
    }

    public String getEndYearMonthDay() {
        // Locale.US keeps the digits ASCII whatever the device locale is. Month 3 and day 5 become
        // 03 and 05, and a year below 1000 is padded to four digits.
        return String.format(Locale.US, "%04d-%02d-%02d", endYear, endMonth, endDay);
    }

    public String getEndYearMonthDayText() {
        // Leaves out the year. Month 3 and day 5 give 3, the month resource text, 5 and the day
        // resource text, joined with nothing between them. Loading the resources needs the running
        // app instance.
        return MessageFormat.format("{0}{1}{2}{3}", endMonth, YMApp.getInstanceSynchronized().getResources().getString(R.string.month), endDay, YMApp.getInstanceSynchronized().getResources().getString(R.string.day));
    }

    public String getEndYearToString() {
        return String.valueOf(endYear);
    }

    public int getStartDay() {
        return startDay;
    }

    public String getStartDayToString() {
        return String.valueOf(startDay);
    }

    public int getStartMonth() {
        return startMonth;
    }

    public String getStartMonthToString() {
        return String.valueOf(startMonth);
    }

    public String getStartWeek() {
        return startWeek;
    }

    public int getStartYear() {
        return startYear;
    }

    public String getStartYearMonthDay() {
        return String.format(Locale.US, "%04d-%02d-%02d", startYear, startMonth, startDay);
    }

    public String getStartYearMonthDayText() {
        return MessageFormat.format("{0}{1}{2}{3}", startMonth, YMApp.getInstanceSynchronized().getResources().getString(R.string.month), startDay, YMApp.getInstanceSynchronized().getResources().getString(R.string.day));
    }

    public String getStartYearToString() {
        return String.valueOf(startYear);
    }

    public int getTotal() {
        return total;
    }

    public String getTotalToString() {
        return String.valueOf(total);
    }

    public String getTotalToStringText() {
        // Passes total as the format argument of the total_check_in string resource.
        return ResUtils.getFormattedString(YMApp.getInstanceSynchronized(), R.string.total_check_in, total);
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
