/*
 * Adds no logic: the call goes straight to GsonUtil and then JsonUtils.
 */
package com.ixrera.xiaoyu.utils;

/**
 * Same parser as GsonUtil, under the name the scanner screens use.
 */
public class GsonUtils {

    public static <T> T parserFromString(String json, Class<T> cls) {
        return GsonUtil.parserFromString(json, cls);
    }
}
