/*
 * Static helpers that format and parse dates with SimpleDateFormat in the default locale, building
 * a new formatter on every call so none is shared between threads. Most public methods near the
 * end are one-line aliases that forward to the helpers above, so changing a helper changes every
 * alias that points at it. Parse failures come back as null or 0 instead of exceptions.
 */
package app.util2;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatDaysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_YEAR);
        // Calendar is lenient by default, so a day-of-year past the year end rolls into the next
        // year, e.g. day 360 plus 10 lands on day 5 of the next year in a 365-day year; the time
        // of day is kept.
        c.set(Calendar.DAY_OF_YEAR, day + days);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.getDefault());
        return formatter.format(c.getTime());
    }

    public static String formatDaysAgo(String pattern, int days) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_YEAR);
        // The same lenient roll-over works backwards, e.g. day 3 minus 5 moves into the previous
        // year.
        c.set(Calendar.DAY_OF_YEAR, day - days);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern,
                Locale.getDefault());
        return formatter.format(c.getTime());
    }

    public static String timestampFileName() {
        long time = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault());
        // DateFormat.format accepts the long as a Number and treats it as epoch milliseconds.
        return formatter.format(time);
    }

    public static Date parseDate(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // Any exception, including one from a null or unparseable input, yields null.
            return formatter.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static long parseMillis(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date d = formatter.parse(date);
            // A failure returns 0, which a caller cannot tell apart from the epoch itself.
            return d.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseMinuteMillis(String date) {
        return parseMillis(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatTimeOfDay(long time) {
        return formatMillis(time, "HH:mm:ss");
    }

    public static String formatMinute(long time) {
        return formatMillis(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateWeekday(long time) {
        return formatMillis(time, "yyyy-MM-dd  E");
    }

    public static String formatMillis(long time, String pattern) {
        Date d = new Date(time);
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        return df.format(d);
    }

    /**
     * Appends seconds to an hours-and-minutes input and returns the extended string when it
     * parses, e.g. 08:30 becomes 08:30:00; empty input or a parse failure gives null.
     */
    public static String normalizeTime(String timeUserInput) {
        if (TextUtils.isEmpty(timeUserInput)) {
            return null;
        }
        String pattern = "HH:mm:ss";
        timeUserInput += ":00";
        Date date = parseDate(timeUserInput, pattern);
        if (date == null) {
            return null;
        } else {
            return timeUserInput;
        }
    }

    /**
     * A yyyy-MM-dd HH:mm input gains :00 and is checked against the full pattern with seconds;
     * empty input or a parse failure gives null.
     */
    public static String normalizeDateTime(String dateUserInput) {
        if (TextUtils.isEmpty(dateUserInput)) {
            return null;
        }
        String pattern = "yyyy-MM-dd HH:mm:ss";
        dateUserInput += ":00";
        Date date = parseDate(dateUserInput, pattern);
        if (date == null) {
            return null;
        } else {
            return dateUserInput;
        }
    }

    public static String farFutureDateString() {
        return "2099-12-31 23:59";
    }


    public static String dateDaysAgo(int days) {
        return formatDaysAgo("yyyy-MM-dd", days);
    }

    public static String defaultDatePattern() {
        return "YYYY-MM-DD HH:MM";
    }

    public static String nowMinuteString() {
        return formatDate("yyyy-MM-dd HH:mm", new Date());
    }

    public static String formatNow(String pattern) {
        return formatDate(pattern, new Date());
    }

    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern,
                Locale.getDefault());
        return formatter.format(date);
    }

    public static int daysBetween(Date smdate, Date bdate) {
        return diffField(smdate, bdate, Calendar.DAY_OF_YEAR);
    }

    /**
     * Subtracts one calendar field of the first date from the same field of the second and ignores
     * all other fields. With DAY_OF_YEAR, dates in different years compare only their day numbers,
     * e.g. the last day of a 365-day year to the next day gives 1 - 365 = -364.
     */
    public static int diffField(Date smdate, Date bdate, int field) {
        Calendar smCal = Calendar.getInstance();
        smCal.setTime(smdate);
        Calendar bsCal = Calendar.getInstance();
        bsCal.setTime(bdate);
        int smDay = smCal.get(field);
        int bhDay = bsCal.get(field);
        return bhDay - smDay;
    }

    /**
     * The methods from here on only forward to the helpers above and add no behavior of their own.
     */
    public static String getCurrentDate() {
        return nowMinuteString();
    }

    public static String getCurrentTime() {
        return nowMinuteString();
    }

    public static String getDateAfterDays(int days) {
        return formatDaysFromNow(days);
    }

    public static String getTimeAfter(int days) {
        return formatDaysFromNow(days);
    }

    public static String getDateBeforeDays(int days) {
        return dateDaysAgo(days);
    }

    public static String getDefaultEndDate() {
        return farFutureDateString();
    }

    public static String getForeverDate() {
        return farFutureDateString();
    }

    public static String getEndTime() {
        return farFutureDateString();
    }

    public static String getTimeStamp() {
        return timestampFileName();
    }

    public static long parseTime(String date) {
        return parseMinuteMillis(date);
    }

    public static long parseTime(String date, String pattern) {
        return parseMillis(date, pattern);
    }

    public static long parseToMillis(String date) {
        return parseMinuteMillis(date);
    }

    public static long toMillis(String date) {
        return parseMinuteMillis(date);
    }

    public static String toDateString(String dateUserInput) {
        return normalizeDateTime(dateUserInput);
    }

    public static String formatTime(long time) {
        return formatTimeOfDay(time);
    }

    public static String formatTime(String timeUserInput) {
        return normalizeTime(timeUserInput);
    }

    public static String formatDate(long time) {
        return formatDateWeekday(time);
    }

    public static String formatDate(long time, String pattern) {
        return formatMillis(time, pattern);
    }

    public static String format(long time) {
        return formatMinute(time);
    }

    public static String format(String pattern) {
        return formatNow(pattern);
    }

    public static String format(String pattern, Date date) {
        return formatDate(pattern, date);
    }
}
