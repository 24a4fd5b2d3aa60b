/*
 * Builds an order number from the current time to the millisecond followed by random digits.
 */
package com.ixrera.xiaoyu.ui.balance.wxpay.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MStringUtil {

    public static String getRandomOutTradeNo(){
        // The 17-digit timestamp uses the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String curDateStr = dateFormat.format(new Date());
        // Appends seven digits, each 0 to 9 because Math.random is below 1, so the result is 24
        // characters long.
        for (int i = 0; i < 7; i++) {
            double random = Math.random();
            curDateStr += (int)(random * 10);
        }
        Log.e("miles_log", "getRandomOutTradeNo: " + curDateStr );
        return curDateStr;
    }

}
