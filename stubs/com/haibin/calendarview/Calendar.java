// Stand-in for CalendarView 3.x (com.haibin.calendarview, not served): one day of the calendar,
// with its Chinese lunar date label.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.GregorianCalendar;

public final class Calendar implements Serializable, Comparable<Calendar> {

    private static final long serialVersionUID = 1L;

    private final int year;
    private final int month;
    private final int day;
    private String lunar;
    boolean currentMonth;

    /**
     * Package-private, with final date fields; the library's Calendar is built with a public
     * no-argument constructor and filled through setters such as setYear, setMonth and setDay.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Gregorian year, e.g. 2024. */
    public int getYear() {
        return year;
    }

    /** Gregorian month, 1-12. */
    public int getMonth() {
        return month;
    }

    /** Day of the month, 1-31. */
    public int getDay() {
        return day;
    }

    /** The lunar label drawn under the day: the lunar month name on its first day, else the lunar day. */
    public String getLunar() {
        if (lunar == null) {
            lunar = LunarText.of(year, month, day);
        }
        return lunar;
    }

    /** Whether this is today. */
    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Whether this day belongs to the month shown by the view that drew it. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Local midnight of this day in milliseconds. */
    public long getTimeInMillis() {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    /** The day after (or before, for a negative count) this one by count days. */
    Calendar plusDays(int count) {
        GregorianCalendar c = new GregorianCalendar(year, month - 1, day);
        c.add(java.util.Calendar.DAY_OF_MONTH, count);
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Whole days from other to this (positive when this is later). */
    int differ(Calendar other) {
        long utcThis = new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis();
        long utcOther = new GregorianCalendar(other.year, other.month - 1, other.day, 12, 0).getTimeInMillis();
        return (int) Math.round((utcThis - utcOther) / 86400000d);
    }

    @Override
    public int compareTo(Calendar o) {
        if (year != o.year) {
            return year < o.year ? -1 : 1;
        }
        if (month != o.month) {
            return month < o.month ? -1 : 1;
        }
        return Integer.compare(day, o.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
    }
}
