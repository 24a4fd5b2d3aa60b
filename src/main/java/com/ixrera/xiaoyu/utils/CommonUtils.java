/*
 * Static helpers shared by the screens: checking and logging what a request needs, numeric
 * comparison of dotted version names, random digit strings, a cached per-lock list read back from
 * the preference store, date text and expiry, a process-state lookup and a dialog leading to the
 * app's settings page. Apart from compareVersion calling parseVersionPart, the methods stand
 * alone, and the only shared state is one SecureRandom.
 */
package com.ixrera.xiaoyu.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbedex.entity.User;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingGifBean;

import app.util.AppUtils;
import app.util2.DateUtils;
import app.util2.ErrorMessageMapper;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the X screens and presenters.
 */
public class CommonUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * HashMap capacity that holds the given number of entries without a resize (load factor 0.75).
     */
    public static int initialCapacity(int expectedSize) {
        // 12 gives 16.0, then 17, so 12 entries stay under three quarters of the capacity; the +1
        // covers the truncation of the float.
        return (int) (expectedSize / 0.75f) + 1;
    }

    /**
     * Checks what a request needs before it is sent (device id, session id, current user) and logs
     * what is missing. Answers whether all are present.
     */
    public static boolean verifyRequestInfo(Context context, String deviceId, String sessionId, User user) {
        // Each check runs even after a failure, so one call logs every missing value.
        boolean ok = true;
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.e("verifyRequestInfo", context + ": device id is empty");
            ok = false;
        }
        if (TextUtils.isEmpty(sessionId)) {
            LogUtils.e("verifyRequestInfo", context + ": session id is empty");
            ok = false;
        }
        if (user == null) {
            LogUtils.e("verifyRequestInfo", context + ": current user is null");
            ok = false;
        }
        return ok;
    }

    /**
     * Compares dotted version names part by part as numbers: 1 when version1 is newer, -1 when
     * older, 0 when equal. A missing part counts as 0; a null or empty version as the oldest.
     */
    public static int compareVersion(String version1, String version2) {
        // Both empty counts as equal; otherwise the empty side is older.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            if (TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
                return 0;
            }
            return TextUtils.isEmpty(version1) ? -1 : 1;
        }
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        // Walks the longer list with missing parts as 0: "1.2" equals "1.2.0" and is older than
        // "1.2.1".
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long v1 = i < parts1.length ? parseVersionPart(parts1[i]) : 0;
            long v2 = i < parts2.length ? parseVersionPart(parts2[i]) : 0;
            // Parts compare as numbers and the first unequal one decides: "1.10" against "1.9"
            // gives 10 > 9, so 1.
            if (v1 > v2) {
                return 1;
            }
            if (v1 < v2) {
                return -1;
            }
        }
        return 0;
    }

    private static long parseVersionPart(String part) {
        // All non-digits are dropped first, so "3-beta" reads as 3, "b2c3" as 23, and a part
        // without digits as 0.
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // Reached only when the digits are too large for a long; such a part counts as 0 too.
            return 0;
        }
    }

    public static boolean isNotNull(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * A string of the given number of random digits.
     */
    public static String getRandomNumber(int length) {
        // Leading zeros stay, so 4 can give "0473": the result is text of exactly that length, and
        // 0 gives "".
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * The binding-animation states of a lock's persons, stored by the lock screens as Gson JSON
     * under "lockBindingGifList" + lockId; null when nothing is stored.
     */
    public static List<LockBindingGifBean> getLockBindingGifBeanList(long lockId) {
        // getString answers "" for a key never saved, so this check covers missing and empty
        // entries alike.
        String json = SharedPreferencesUtils.getInstance().getString("lockBindingGifList" + lockId);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // LockBindingGifBean objects rather than maps.
            return new Gson().fromJson(json, new TypeToken<List<LockBindingGifBean>>() {
            }.getType());
        } catch (Exception e) {
            // Unreadable JSON is logged and answered like a missing entry, so callers get null
            // either way.
            LogUtils.e("getLockBindingGifBeanList", json, e);
            return null;
        }
    }

    /**
     * Now plus the given days, as "yyyy-MM-dd HH:mm".
     */
    public static String getFutureDate(int days) {
        return DateUtils.formatDaysFromNow(days);
    }

    /**
     * Today minus the given days, as "yyyy-MM-dd"; a negative count goes forward.
     */
    public static String getPastDate(int days) {
        return DateUtils.dateDaysAgo(days);
    }

    /**
     * The message for a server return code.
     */
    public static String messageInfo(Context context, int code) {
        return context.getString(ErrorMessageMapper.getErrorStringRes(code));
    }

    public static String getDateToString(long milliseconds, String pattern) {
        // A new formatter each call, in the default time zone, so none is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    public static String getVerName(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * 0 when no process of the package runs, 1 when it is in the foreground, 2 in the background.
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return 0;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the whole process name and the first match decides, so a secondary process
            // named with a suffix does not count.
            if (process.processName.equals(packageName)) {
                // Any other importance, such as visible or service, answers 2.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 2;
            }
        }
        return 0;
    }

    /**
     * Whether an expiry time ("yyyy-MM-dd HH:mm", seconds allowed) lies in the past. Empty or
     * unreadable values do not expire.
     */
    public static boolean isExpire(String expire) {
        if (TextUtils.isEmpty(expire)) {
            return false;
        }
        try {
            // parse reads from the start and ignores text after the minutes, so a trailing ":ss"
            // is accepted but its seconds are never compared.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(expire.trim());
            // Only strictly earlier than now expires; a time equal to now does not.
            return date != null && date.getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Tells that a permission was refused and offers the app's settings page; with finish true,
     * cancelling closes the activity.
     */
    public static void showMissingPermissionDialog(final Activity activity, int msgRes, final boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage(msgRes);
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (finish) {
                    activity.finish();
                }
            }
        });
        builder.setPositiveButton(activity.getResources().getString(R.string.confirm_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }
        });
        // Back and outside taps cannot dismiss it, so one of the two buttons is always chosen.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Number of decimal digits of a non-negative int.
     */
    public static int stringSize(int x) {
        // Casting to long before abs matters: as an int Math.abs(Integer.MIN_VALUE) stays
        // negative, as a long it is 2147483648, 10 digits. Negatives count without the sign: -120
        // gives 3.
        return String.valueOf(Math.abs((long) x)).length();
    }
}
