/*
 * Parses text with the standard parsers, answering 0 on any failure.
 */
package com.ixrera.xiaoyu.utils;

/**
 * Numbers typed into text fields; an empty or unreadable text counts as 0.
 */
public class NumberFormatUtils {

    public static int string2Int(String str) {
        try {
            // Trim allows " 12 "; null or "12.5" is caught and gives 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float string2Float(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
