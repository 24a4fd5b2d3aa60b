// Stand-in for CalendarView 3.x (com.haibin.calendarview, not served): the Chinese lunar date
// label of a Gregorian day, worked out with ICU's ChineseCalendar.
package com.haibin.calendarview;

import java.util.GregorianCalendar;

final class LunarText {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private LunarText() {
    }

    /**
     * The library's lunar text can also carry festivals and solar terms; this stub gives only the
     * lunar month name on day 1 and the day name on the other days.
     */
    static String of(int year, int month, int day) {
        try {
            android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar();
            chinese.setTimeInMillis(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
            int lunarMonth = chinese.get(android.icu.util.ChineseCalendar.MONTH) + 1;
            int lunarDay = chinese.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
            boolean leap = chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            if (lunarDay == 1) {
                return (leap ? "闰" : "") + MONTHS[lunarMonth - 1] + "月";
            }
            return dayName(lunarDay);
        } catch (RuntimeException | LinkageError e) {
            return "";
        }
    }

    static String dayName(int lunarDay) {
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return TENS[lunarDay / 10] + UNITS[lunarDay % 10];
    }
}
