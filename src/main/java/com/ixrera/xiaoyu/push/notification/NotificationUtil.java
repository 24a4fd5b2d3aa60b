/*
 * Wraps a NotificationManager and one NotificationCompat.Builder for posting a single notification
 * under a fixed ID and channel. The push receiver creates one instance per message and calls
 * createNotificationChannel so the builder's channel exists on Android O and later. It then calls
 * notify_normal_singline, which fills the builder and posts the result.
 */
package com.ixrera.xiaoyu.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import androidx.core.app.NotificationCompat;

public class NotificationUtil {
    private Context context;
    /**
     * This is the ID passed to NotificationManager.notify. Posting again with the same ID replaces
     * the earlier notification instead of adding one.
     */
    private int NOTIFICATION_ID;
    private NotificationManager notificationManager; //通知管理器实例
    private NotificationChannel notificationChannel; //通道
    private NotificationCompat.Builder compatBuilder; //通知栏消息实例
    private Notification notification; //通知实例
    int requestCode = (int) SystemClock.uptimeMillis();

    /**
     * @param notificationID id
     */
    public NotificationUtil(Context context, int notificationID, String channelId) {
        this.NOTIFICATION_ID = notificationID;
        this.context = context;
        //获取的通知系统
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is tied to channelId here; on Android O and later, a notification on a
        // channel that was never created is not displayed.
        compatBuilder = new NotificationCompat.Builder(this.context, channelId);
    }


    /**
     * 创建通知渠道
     * */
    public void createNotificationChannel(String channelId, String channelName, int importance) {
        //适配8.0通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel whose ID already exists does not duplicate it, so this can run
            // for every message.
            notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void notify_normal_singline(PendingIntent contentIntent, int smallIcon,
                                       String tickerText, String contentTitle,
                                       String contentText, boolean ongoing,
                                       boolean autoCancel, boolean sound,
                                       boolean vibrate, boolean light) {

        // The builder is filled first and then built, so the posted notification reflects this
        // call's arguments.
        setCompatBuilder(contentIntent, smallIcon, tickerText, contentTitle, contentText, ongoing, autoCancel, sound, vibrate, light);
        sent();
    }


    /**
     * 设置普通通知(兼容高低版本)
     *
     * @param tickerText    显示在状态栏
     * @param contentTitle  消息标题
     * @param contentText   消息内容
     * @param ongoing       未使用
     * @param autoCancel    点击后通知是否消失 true=点击后自动删除消息
     * @param sound       是否声音
     * @param vibrate     是否震动
     * @param light       是否灯
     */
    private void setCompatBuilder(PendingIntent intent, int smallIcon, String tickerText, String contentTitle,
                                  String contentText, boolean ongoing, boolean autoCancel,
                                  boolean sound, boolean vibrate, boolean light) {

        //设置通知栏点击意图
        compatBuilder.setContentIntent(intent);
        //设置通知小ICON,显示在状态栏
        compatBuilder.setSmallIcon(smallIcon);
        //状态栏提示文字
        compatBuilder.setTicker(tickerText);
        //通知标题
        compatBuilder.setContentTitle(contentTitle);
        //通知内容
        compatBuilder.setContentText(contentText);
        //显示发送通知时的时间
        compatBuilder.setWhen(System.currentTimeMillis());
        //点击后自动清除
        compatBuilder.setAutoCancel(autoCancel);
        //设置最高优先级
        compatBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        //设置通知敲击声音震动
        int defaults = 0b0000;
        //声音
        if (sound) {
            // Each enabled option ORs one bit into defaults, starting from zero, so disabled
            // options add nothing.
            defaults |= Notification.DEFAULT_SOUND;
        }
        //震动
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        //三色灯，支持8.0以下的手机生效
        if (light) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        // With sound and vibrate on and light off, defaults is DEFAULT_SOUND | DEFAULT_VIBRATE,
        // that is 1 | 2 = 3. PRIORITY_MAX above matters only before Android O, where channel
        // importance takes over.
        compatBuilder.setDefaults(defaults);
    }

    /**
     * 发送通知
     */
    private void sent() {
        // build() captures the builder's current state, and notify posts it under NOTIFICATION_ID,
        // replacing any notification already shown with that ID.
        notification = compatBuilder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
