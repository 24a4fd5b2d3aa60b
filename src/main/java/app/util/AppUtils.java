/*
 * Reads facts about the running app from PackageManager: its label, PackageInfo, version name and
 * package name. getVersionName builds on getPackageInfo, which looks up this app's own package.
 * Failures print a stack trace and yield an empty string or null instead of an exception.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 *
 *软件信息工具
 **/
@SuppressWarnings("ALL")
public class AppUtils {

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is a literal string rather than a resource. getString
            // then throws, and the catch returns an empty string.
            int labelRes = info.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(AppUtils.getPackageName(context), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 获取版本号
     *
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.versionName;
    }

    /**
     * 获取app包名
     *
     * @param context   {@link Context} 实例
     */
    public static String getPackageName(Context context){
        return context.getPackageName();
    }
}
