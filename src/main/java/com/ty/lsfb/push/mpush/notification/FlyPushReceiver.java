/*
 * Receives Meizu push SDK callbacks and posts the status results to the default EventBus as the
 * SDK's own status objects: registration, unregistration, push switch, tag subscription and alias
 * subscription. Subscribers elsewhere receive each one by its parameter type. Callbacks for
 * notification arrival, notification deletion, pass-through messages, the notification builder and
 * the plain registration id are overridden to do nothing, so those events stop here.
 */
package com.ty.lsfb.push.mpush.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import org.greenrobot.eventbus.EventBus;

//魅族推送消息处理类，状态回调通过EventBus转发
public class FlyPushReceiver extends MzPushMessageReceiver {

    //通知栏消息回调,点击
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        //自定义内容，暂不处理
        String selfDefineContent = mzPushMessage.getSelfDefineContentString();
        if (!TextUtils.isEmpty(selfDefineContent)) {
        }
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        // The RegisterStatus object is posted as it is, so a subscriber must declare a
        // RegisterStatus parameter to get it. The push id inside it is not stored here.
        EventBus.getDefault().post(status);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        //透传消息内容
        String content = intent.getExtras().toString();
    }

    @Override
    public void onMessage(Context context, String message) {

    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        //检查通知栏和透传消息开关状态回调
        EventBus.getDefault().post(pushSwitchStatus);
    }

    @Override
    public void onRegister(Context context, String pushid) {
    }

    /**
     * This boolean callback does nothing; unregistration results are forwarded only by
     * onUnRegisterStatus below.
     */
    @Override
    public void onUnRegister(Context context, boolean b) {
        //反注册回调
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        //设置或取消分类标签回调
        EventBus.getDefault().post(subTagsStatus);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        //设置或取消别名回调
        EventBus.getDefault().post(subAliasStatus);
    }

    @Override
    public void onNotifyMessageArrived(Context context, String message) {
        //展示消息的回调

    }

    @Override
    public void onMessage(Context context, String message, String platformExtra) {
        //透传消息内容

    }

    /**
     * Posts the full UnRegisterStatus object, so subscribers read the outcome from it rather than
     * from the boolean in onUnRegister.
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        //反注册回调
        EventBus.getDefault().post(unRegisterStatus);
    }
}
