/*
 * Forwards both directions of JSON conversion to app.util.JsonUtils, so their behaviour on any
 * input is that of JsonUtils.
 */
package com.ixrera.xiaoyu.utils;

import app.util.JsonUtils;

/**
 * JSON to object and back through app.util.JsonUtils (null on blank or unreadable input).
 */
public class GsonUtil {

    public static <T> T parserFromString(String json, Class<T> cls) {
        return JsonUtils.fromJson(json, cls);
    }

    public static String toJsonString(Object object) {
        return JsonUtils.toJson(object);
    }
}
