/*
 * Handles broadcasts from the MPush client, acting on received messages and only logging
 * connection, binding and handshake events. A received payload is acknowledged, decoded as UTF-8
 * and passed to onMessageArrived. onMessageArrived picks a target screen and notification channel
 * from the JSON params.v field. It then posts a notification through NotificationUtil when
 * CommonUtils.isAppAlive reports the app in the foreground or background.
 */
package com.ixrera.xiaoyu.push.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.ty.lsfb.push.mpush.android.Mpush;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.house_source_release.confirm_order.ConfirmOrderActivity;
import com.ixrera.xiaoyu.ui.house_source_release.master_modify_order.MasterModifyOrderActivity;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:消息推送到达，在后台且有可展示的消息内容时，提示用户有新的消息
 */

public class MessagePushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtils.showLog("mpush--连接"+intent.getAction());
        if ("com.mpush.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //收到消息
            final byte[] content = intent.getByteArrayExtra("push_message");
            // A missing message id defaults to 0, and only a positive id is acknowledged with
            // Mpush.showStart.ack.
            int messageId = intent.getIntExtra("push_message_id", 0);
            final String message = new String(content, Charset.forName("UTF-8"));
            if (messageId > 0) {
                Mpush.showStart.ack(messageId);
            }
            // The acknowledgement happens before this check, so an empty body is still
            // acknowledged but goes no further.
            if (TextUtils.isEmpty(message)) return;
            LogUtils.showLog(message);
            onMessageArrived(message, context);
        } else if ("com.mpush.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //点击通知，不做处理
        } else if ("com.mpush.KICK_USER".equals(intent.getAction())) {
            //被踢下线，不做处理
        } else if ("com.mpush.BIND_USER".equals(intent.getAction())) {
            //绑定用户结果
            intent.getBooleanExtra("bind_ret", false);
            LogUtils.showLog("MPUSH用户绑定成功");
        } else if ("com.mpush.UNBIND_USER".equals(intent.getAction())) {
            //解绑用户结果
            intent.getBooleanExtra("bind_ret", false);
        } else if ("com.mpush.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            //连接状态
            boolean isConnected = intent.getBooleanExtra("connect_state", false);
            LogUtils.showLog(isConnected ? "MPUSH连接建立成功" : "MPUSH连接断开");
        } else if ("com.mpush.HANDSHAKE_OK".equals(intent.getAction())) {
            //握手成功
            int heartbeat = intent.getIntExtra("heartbeat", 0);
            LogUtils.showLog("MPUSH握手成功, 心跳:" + heartbeat);
        }
    }


    /**
     * 消息到达
     */
    private void onMessageArrived(String message, Context context) {
        try {
            JSONObject object = new JSONObject(message);
            // The id value is not kept, but getString still throws JSONException when the key is
            // missing, which ends processing in the catch block; msg_type below behaves the same
            // way.
            object.getString("id");
            String content=object.getString("content");
            // These defaults select the consult channel; only the MessageCenterActivity case
            // switches to the notification channel.
            String channelId = "consult";
            String channelName = "协商";
            Intent intent = null;
            //进行业务处理
            /* "params":
            * {
            *   "v":"com.ixrera.xiaoyu.ui.house_source_release.publish_house.PublishHouseActivity",
            *   "houseid":1,
            *   "msg_type":50
            * }
            * */
            String params = object.getString("params");
            // params is a JSON string nested inside the message, so it is parsed a second time; v
            // names the screen to open, as in the sample above.
            JSONObject paramsObject = new JSONObject(params);
            String v = paramsObject.getString("v");
            // A v that matches no case leaves intent null, which later skips the notification
            // entirely.
            switch (v) {
                case "com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity":
                    LogUtils.showLog("com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity");
                    channelId = "notification";
                    channelName = "通知";
                    intent = new Intent(context, MessageCenterActivity.class);
                    break;
                case "com.ixrera.xiaoyu.ui.house_source_release.master_modify_order.MasterModifyOrderActivity":
                    LogUtils.showLog("com.ixrera.xiaoyu.ui.house_source_release.master_modify_order.MasterModifyOrderActivity");
                    channelId = "consult";
                    channelName = "协商";
                    // orderid is required here and passed on as a string extra; a missing key
                    // throws and no notification is shown.
                    int orderid = paramsObject.getInt("orderid");
                    intent = new Intent(context, MasterModifyOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", String.valueOf(orderid));
                    intent.putExtras(bundle);
                    break;
                case "com.ixrera.xiaoyu.ui.house_source_release.confirm_order.ConfirmOrderActivity":
                    LogUtils.showLog("com.ixrera.xiaoyu.ui.house_source_release.confirm_order.ConfirmOrderActivity");
                    channelId = "consult";
                    channelName = "协商";
                    int orderId = paramsObject.getInt("orderid");
                    int housId = paramsObject.getInt("houseid");
                    intent = new Intent(context, ConfirmOrderActivity.class);
                    Bundle bundleConfirm = new Bundle();
                    bundleConfirm.putString("houseId", String.valueOf(housId));
                    bundleConfirm.putString("orderId", String.valueOf(orderId));
                    intent.putExtras(bundleConfirm);
                    break;
            }
            //消息类型
            paramsObject.getInt("msg_type");

            //Android 8.0 新特性 通知渠道；消息提示一般都在通知栏展示
            //例如收费通知、协商、通知；
            //适配8.0需要传入channelId，通道id，低于8.0忽略它即可
            //利用随机数生成随机的id值
            int notifyId = (int) ((Math.random() * 9 + 1) * 100000);
            // Math.random() lies in [0,1), so notifyId falls in [100000,1000000) and requestCode
            // in [10000,100000); for 0.5 they are 550000 and 55000. Distinct values keep
            // successive notifications from replacing each other, though equal draws remain
            // possible.
            int requestCode = (int) ((Math.random() * 9 + 1) * 10000);
            NotificationUtil notificationUtil = new NotificationUtil(context, notifyId, channelId);
            // This check admits Android N, but createNotificationChannel itself only creates a
            // channel on O and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationUtil.createNotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            }
            //根据当前应用的运行状态做处理，前台；后台；
            int appAlive = CommonUtils.isAppAlive(context, context.getPackageName());
            LogUtils.showLog("0:不存在 1:前台 2:后台 --->" + appAlive);
            // Foreground (1) and background (2) are handled the same way; 0 means the app is not
            // running, and nothing is posted.
            switch (appAlive) {
                case 1: //前台
                case 2: //后台
                    PendingIntent pendingIntent = null;
                    if (intent != null) {
                        // ACTION_MAIN with CATEGORY_LAUNCHER and RESET_TASK_IF_NEEDED opens the
                        // target like a launcher tap. NEW_TASK is required because a receiver's
                        // context has no activity task.
                        intent.setAction(Intent.ACTION_MAIN);//添加为默认启动层级
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);//设置为启动器
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // FLAG_UPDATE_CURRENT overwrites the extras of a matching PendingIntent.
                        // The random requestCode keeps earlier notifications pointing at their own
                        // order data.
                        pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);//发送PendingIntent
                        // Shows a fixed ticker text, an empty title and the message's content
                        // field as text, with auto-cancel, sound, vibration and lights enabled.
                        notificationUtil.notify_normal_singline(pendingIntent, R.mipmap.start_icon,
                                "您有一条新消息", "", content, true,
                                true, true, true, true);

                    }
                    break;
                case 0: //不存在

                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON or any missing key ends here with a printed stack trace and no
            // notification.
            e.printStackTrace();
        }
    }
}
