/*
 * Turns push-service broadcasts into user notifications. onReceive acts on the message-received
 * action. It acknowledges the message id to the push client when the id is positive, decodes the
 * payload bytes as UTF-8 and hands the text to showPushNotification. That method parses the JSON
 * and stores the raw text in the global params. It then posts a high-importance notification whose
 * tap opens the message detail screen with the raw text, and sends a local broadcast so that open
 * screens can refresh. The connection, handshake, bind, kick and notification-opened actions are
 * matched but not acted on.
 */
package com.ixrera.lock.module.push.mpush;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.data.GlobalParams;
import app.data.NotificationHelper;
import app.util2.AppNavigator;

import com.ty.lsfb.push.mpush.android.Mpush;
import com.ixrera.lock.model.entity.MPushMessage;
import com.ixrera.lock.module.notify.detail.MsgDetailActivity;
import com.ixrera.xiaoyu.R;

import java.nio.charset.Charset;

/**
 * 推送广播接收器
 */
public class MsgPushReceiver extends BroadcastReceiver {
    /**
     * 显示通知
     *
     * @param messageContent json 数据
     */
    public final void showPushNotification(Context context, String messageContent) {
        MPushMessage message = JsonUtils.fromJson(messageContent, MPushMessage.class);
        // An unparseable payload is logged and dropped, so neither a notification nor the refresh
        // broadcast is sent for it.
        if (null == message) {
            LogUtils.log("转换异常，退出 = " + messageContent);
            return;
        }
        LogUtils.log("正常推送 = " + messageContent);
        // The raw JSON is kept, not the parsed message, so other screens read the same text the
        // detail screen receives.
        GlobalParams.getInstance().setPushMsg(messageContent);
        // 启动意图
        Intent detailIntent = new Intent(context, MsgDetailActivity.class);
        detailIntent.putExtra(MsgDetailActivity.mpushMessageExtraKey, messageContent);
        // NEW_TASK is required because the activity is started from a notification, outside any
        // existing activity task.
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailIntent.setAction(Intent.ACTION_VIEW);
        detailIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // PendingIntents with the same request code and intent are treated as one, and
        // FLAG_UPDATE_CURRENT would then replace the earlier notification's extras. The request
        // code from AppNavigator.generateVerifyCode is what separates them.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, AppNavigator.generateVerifyCode(),
                detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // show notification
        NotificationHelper helper = new NotificationHelper(context);
        helper.setIcon(R.mipmap.start_icon);
        helper.setLargeIcon(R.mipmap.start_icon);
        helper.setAutoCancel(true);
        helper.setContentTitle(AppUtils.getAppName(context));
        // Only the parsed content field is shown as the text; the title is the app name.
        helper.setContentText(message.getContent());
        helper.setHighImportance();
        helper.enableAlert();
        helper.setContentIntent(pendingIntent);
        helper.show();

        // Sent through LocalBroadcastManager, so only receivers registered inside this app for
        // this action get it.
        Intent refreshIntent = new Intent("com.xiaoyu.intent.action.MSG_PUSH");
        LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with a null or empty action is ignored.
        if (action == null || action.length() <= 0) return;
        if (action.equals("com.mpush.MESSAGE_RECEIVED")) {
            LogUtils.log("mpush - 接收到消息");
            // 消息唯一ID
            int messageId = intent.getIntExtra("push_message_id", 0);
            // A missing id reads as the default 0, so the ack is skipped for it.
            if (messageId > 0) {
                // 回复服务端消息ACK
                Mpush.showStart.ack(messageId);
            }
            byte[] message_bytes = intent.getByteArrayExtra("push_message");
            // Without a payload there is nothing to show, but the ack above has already been sent.
            if (message_bytes == null) return;
            // 消息内容
            String pm = new String(message_bytes, Charset.forName("UTF-8"));
            if (TextUtils.isEmpty(pm)) return;
            showPushNotification(context, pm);
        } else if (action.equals("com.mpush.CONNECTIVITY_CHANGE")) {
            // 接收连接状态变化广播
            boolean connected = intent.getBooleanExtra("connect_state", false);
        } else if (action.equals("com.mpush.HANDSHAKE_OK")) {
            // 接收握手成功广播
        } else if (action.equals("com.mpush.BIND_USER")) {
            // 接收绑定用户成功广播
        } else if (action.equals("com.mpush.KICK_USER")) {
            // 接收被踢广播
        } else if (action.equals("com.mpush.NOTIFICATION_OPENED")) {
            // 通知被打开
        }
    }
}
