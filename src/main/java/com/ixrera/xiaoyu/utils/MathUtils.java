/*
 * Exact decimal addition and multiplication on BigDecimal or numeric text, answering text in plain
 * notation.
 */
package com.ixrera.xiaoyu.utils;

import java.math.BigDecimal;

/**
 * Money sums done in BigDecimal from the amounts' decimal texts, so no binary rounding shows.
 */
public class MathUtils {

    public static BigDecimal add(BigDecimal v1, BigDecimal v2) {
        return v1.add(v2);
    }

    public static String add(String v1, String v2) {
        // "0.1" plus "0.2" gives "0.3"; non-numeric text throws NumberFormatException.
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }
}
