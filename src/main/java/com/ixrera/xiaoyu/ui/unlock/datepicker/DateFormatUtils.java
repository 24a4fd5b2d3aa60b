/*
 * Turns millisecond time stamps into date texts and reads them back, using either the day pattern
 * or the day-and-minute pattern, Locale.CHINA and the device's default time zone.
 */
package com.ixrera.xiaoyu.ui.unlock.datepicker;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps to the date texts of the pickers and lists, and back.
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * "yyyy-MM-dd HH:mm" with showSpecificTime, else "yyyy-MM-dd".
     */
    public static String long2Str(long timestamp, boolean showSpecificTime) {
        return long2Strs(timestamp, showSpecificTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD);
    }

    public static String long2Strs(long timestamp, String pattern) {
        // A new formatter is built for each call, because SimpleDateFormat keeps parse state and
        // is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * Reads a text of long2Str back; 0 when it can't be read.
     */
    public static long str2Long(String dateStr, boolean isSpecificTime) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        try {
            String pattern = isSpecificTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
            // parse reads from the start and ignores any trailing text, so a minute text read with
            // the day pattern gives that day's midnight, while a day text read with the minute
            // pattern fails and gives 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
