/*
 * Calendar helpers that map a day of the week to a zero-based index and count whole days between
 * two dates.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 *
 *日期工具
 **/
@SuppressWarnings("ALL")
public class DateUtils {

    public static int getWeekDay(Calendar cal, boolean sundayFirst) {
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        if (sundayFirst) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Sunday-first gives 0 to 6; for
            // example, Wednesday 4 becomes 3.
            int shifted = weekDay - 1;
            return shifted >= 0 ? shifted : weekDay;
        }
        // In Monday-first order, Sunday becomes 6 and Monday 2 becomes 0.
        if (weekDay == Calendar.SUNDAY) {
            return 6;
        }
        return weekDay - 2;
    }

    /**
     * 某日对应的星期
     */
    public static int getWeekDayOf(int y, int m, int d) {
        Calendar cal = Calendar.getInstance();
        // The month parameter is 1-based, while Calendar months are 0-based.
        cal.set(y, m - 1, d);
        return DateUtils.getWeekDay(cal, true);
    }

    /**
     * 计算两时间之差
     */
    public static int daysBetween(Date a, Date b) {
        Calendar calA = Calendar.getInstance();
        calA.setTime(a);
        long timeA = calA.getTimeInMillis();
        Calendar calB = Calendar.getInstance();
        calB.setTime(b);
        long timeB = calB.getTimeInMillis();
        long t = Math.abs(timeB - timeA);
        // Truncates to whole 24-hour periods, so dates 47 hours apart give 1.
        t = t / (1000 * 60 * 60 * 24);
        return Integer.parseInt(String.valueOf(t));
    }
}
