/*
 * Answers whether the device maker is one of four known ones by lowercasing Build.MANUFACTURER
 * with Locale.ROOT and testing for a substring. Any maker string that contains the name therefore
 * matches.
 */
package app.common.lock.util;

import android.os.Build;

import java.util.Locale;

/**
 * Which phone maker's system the app runs on, from Build.MANUFACTURER; it picks the push service.
 */
public class RomUtils {

    public static boolean isHuawei() {
        // Either of two maker names counts.
        return manufacturerIs("huawei") || manufacturerIs("honor");
    }

    public static boolean isXiaomi() {
        return manufacturerIs("xiaomi");
    }

    public static boolean isOppo() {
        return manufacturerIs("oppo");
    }

    public static boolean isVivo() {
        return manufacturerIs("vivo");
    }

    public static boolean manufacturerIs(String name) {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer != null && manufacturer.toLowerCase(Locale.ROOT).contains(name);
    }
}
