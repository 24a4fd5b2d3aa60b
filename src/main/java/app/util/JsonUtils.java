/*
 * Wraps one shared Gson instance for converting between JSON and objects, and swallows errors. A
 * parse failure prints a stack trace and gives null or an empty list; a serialization failure
 * gives null.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *描述 ：json帮助类，对json的封装等操作
 *
 **/
@SuppressWarnings("deprecation")
public class JsonUtils {
    public static Gson gson = new Gson();

    /**
     *  描述：json字符串转为对象模型，已经避免异常
     */
    public static <T> T fromJson(String strJson, Class<T> cls) {
        try {
            // Null, empty and whitespace-only input return null before Gson sees it.
            if (null == strJson || strJson.length() == 0 || strJson.trim().equals("")) {
                return null;
            }
            return gson.fromJson(strJson, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  描述：json字符串转为对象模型ArrayList，已经避免异常
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> mList = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return mList;
        }

        try {
            // The text must be a JSON array. An object or primitive throws in getAsJsonArray and
            // yields an empty list. Any element that fails to convert also yields an empty list,
            // so a partly filled list is never returned.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                mList.add(gson.fromJson(elem, cls));
            }

            return mList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<T>();
    }

    /**
     *  描述：模型对象转化为JSON字符串，已经避免异常
     */
    public static String toJson(Object model) {
        if (model == null) {
            return null;
        }

        String strModel = null;
        try {
            strModel = gson.toJson(model);
        } catch (Exception e) {
        }
        return strModel;
    }
}
