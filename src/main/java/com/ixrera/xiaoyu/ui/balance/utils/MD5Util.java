/*
 * Fixes the charset argument to UTF-8, so callers pass only the text to hash.
 */
package com.ixrera.xiaoyu.ui.balance.utils;

/**
 * Lower-case hex MD5 of a string's UTF-8 bytes (com.ralbedex.tools.MD5Util), for the pay signature.
 */
public class MD5Util {

    public static String encode(String str) {
        return com.ralbedex.tools.MD5Util.MD5Encode(str, "UTF-8");
    }
}
