/*
 * Wraps the Android permission and settings calls the screens need. It checks and requests runtime
 * permissions, judges the result handed back to the activity, and sends the user to the app's
 * system settings or notification page. Nothing is stored here; each call reads the system state
 * anew.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests, the app's settings page, and the notification switch.
 */
public class PermissionUtils {

    /**
     * True only when every listed permission is granted; an empty list counts as granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // permissions must not be null. The loop stops at the first permission that is not
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer comes back to the activity's onRequestPermissionsResult with this request code.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when the result holds at least one entry and every entry is granted; a request the user
     * dismissed comes back empty and counts as refused.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Null is treated like an empty result, as refused.
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings, where the user can grant what was refused.
     */
    public static void openAppSettings(Context context) {
        Intent intent = appSettingsIntent(context);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * As openAppSettings(Context), with the return reported to onActivityResult under requestCode.
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        // No task flag is needed here, because the caller is an activity.
        activity.startActivityForResult(appSettingsIntent(activity), requestCode);
    }

    public static Intent appSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A URI of the form package:<name> selects this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reads the app-wide notification switch.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the notification settings of this app (the app's settings page before Android 8).
     */
    public static void openNotificationSetting(Context context) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist from API 26; the extra
        // names which app's page to open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = appSettingsIntent(context);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
