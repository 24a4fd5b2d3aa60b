/*
 * Builds and posts one notification: on API 26 and above through the platform builder and a
 * NotificationChannel, below that through NotificationCompat. Every setter writes only to the
 * builder for the running API level. Callers set content, icons and alert options, then call show,
 * which registers the channel on API 26 and above and posts with an id taken from the clock. The
 * channel id is always the package name, so once a channel exists, the system keeps its
 * importance, vibration and light settings even if a later helper configures them differently.
 */
package app.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * 该辅助类用于兼容API26以下触发的通知
 */
public class NotificationHelper {

    public Context context;
    public NotificationManager manager;
    public androidx.core.app.NotificationCompat.Builder compatBuilder = null;
    public Notification.Builder builder = null;
    public String packageName = null;
    public NotificationChannel channel = null;

    public NotificationHelper(Context context) {

        this.context = context;

        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //获取到包名
        packageName = context.getPackageName();

        if (Build.VERSION.SDK_INT >= 26) {

            // The channel's visible name is the current time in milliseconds as text.
            String name = String.valueOf(System.currentTimeMillis());

            // 参数一：channelId 表示渠道的id，用于程序定位
            // 参数二：name 表示渠道的名称，用于用户区分不同的通知的渠道
            // 参数三：importance 表示渠道曝光度，是否需要响铃或震动
            channel = new NotificationChannel(packageName, name, NotificationManager.IMPORTANCE_DEFAULT);

            // Uses the package name as channel id, matching the channel created above.
            builder = new Notification.Builder(context, packageName);
        } else {
            // The channel id passed here has no effect below API 26.
            compatBuilder = new androidx.core.app.NotificationCompat.Builder(context, packageName);
        }
    }

    public void setLargeIcon(int resourceId) {
        if (Build.VERSION.SDK_INT >= 26) {

            // 订制icon图标
            Icon largeIcon = Icon.createWithResource(context, resourceId);

            builder.setLargeIcon(largeIcon);
        } else {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), resourceId);
            compatBuilder.setLargeIcon(icon);
        }
    }

    /**
     * The same resource serves as both the small icon and the large icon.
     */
    public void setIcon(int resourceId) {

        if (Build.VERSION.SDK_INT >= 26) {
            // 设置小图标
            builder.setSmallIcon(resourceId);

            // 订制icon图标
            Icon largeIcon = Icon.createWithResource(context, resourceId);

            builder.setLargeIcon(largeIcon);
        } else {
            compatBuilder.setSmallIcon(resourceId);
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), resourceId);
            compatBuilder.setLargeIcon(icon);
        }
    }

    public void show() {

        // The cast happens before the mask, which keeps the low 28 bits of the clock, so the id
        // lies in 0..268435455 and is never negative. Each call in a new millisecond posts a
        // separate notification instead of replacing the previous one.
        int notifyId = (int) System.currentTimeMillis() & 0xFFFFFFF;

        Notification notification = null;

        if (Build.VERSION.SDK_INT >= 26) {

            // On API 26 and above the channel must exist before notify, so registration happens
            // here after all channel settings are made.
            manager.createNotificationChannel(channel);

            // 构建通知
            notification = builder.build();
        } else {
            notification = compatBuilder.build();
        }

        // 发出通知
        manager.notify(notifyId, notification);
    }

    public void setContentText(String text) {
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setContentText(text);
        } else {
            compatBuilder.setContentText(text);
        }
    }

    public void setContentTitle(String title) {
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setContentTitle(title);
        } else {
            compatBuilder.setContentTitle(title);
        }
    }

    public void setAutoCancel(boolean b) {
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setAutoCancel(b);
        } else {
            compatBuilder.setAutoCancel(b);
        }
    }

    public void setHighImportance() {
        if (Build.VERSION.SDK_INT >= 26) {
            channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        } else {
            compatBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        }
    }

    public void setContentIntent(PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setContentIntent(pendingIntent);
        }
        else {
            compatBuilder.setContentIntent(pendingIntent);
        }
    }

    /**
     * On API 26 and above, vibration uses a 1 s delay then 1 s on, lights are white and the
     * channel has no sound. Below API 26, the system defaults for sound, lights and vibration
     * apply.
     */
    public void enableAlert() {
        if (Build.VERSION.SDK_INT >= 26) {
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{1000, 1000});
            channel.enableLights(true);
            // ARGB value for opaque white.
            channel.setLightColor(0xFFFFFFFF);
            channel.setSound(null, null);
        }
        else {
            compatBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
        }
    }
}
