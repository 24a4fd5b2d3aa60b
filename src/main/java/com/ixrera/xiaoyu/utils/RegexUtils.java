/*
 * Each public check runs Pattern.matches against the whole input through isMatch, which answers
 * false for null or empty input first.
 */
package com.ixrera.xiaoyu.utils;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers and ID card numbers.
 */
public class RegexUtils {
    /**
     * Simple: 11 digits starting with 1.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    /**
     * Exact: the mainland mobile number segments.
     */
    private static final String REGEX_MOBILE_EXACT =
            "^((13[0-9])|(14[5-9])|(15[0-35-9])|(16[2567])|(17[0-8])|(18[0-9])|(19[0-35-9]))\\d{8}$";
    /**
     * 18-digit ID card: area, birth date yyyyMMdd, sequence and check digit (0-9 or X).
     */
    private static final String REGEX_ID_CARD18 =
            "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}([0-9Xx])$";

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    /**
     * "12345678901" passes the simple check but fails here, since 12 is no listed segment.
     */
    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    /**
     * Only the shape is matched: month 01-12 and day 01-31 are checked separately, and the last
     * character is any digit or X.
     */
    public static boolean isIDCard18(CharSequence input) {
        return isMatch(REGEX_ID_CARD18, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
