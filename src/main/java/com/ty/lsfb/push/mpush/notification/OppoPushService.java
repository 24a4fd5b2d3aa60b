/*
 * Receives OPPO push SDK messages through three processMessage overloads and passes each one
 * unchanged to the PushService base class, so the SDK's default handling applies. Only the
 * data-message overload passes the application context instead of the context it was given.
 */
package com.ty.lsfb.push.mpush.notification;

import android.annotation.SuppressLint;
import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

/**
 * Suppresses the lint warning for a Service subclass that lint finds no manifest entry for.
 */
@SuppressLint("Registered")
public class OppoPushService extends PushService {


    //交互消息
    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
    }

    //   应用通知栏消息
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        String content = appMessage.getContent();
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context.getApplicationContext(), sptDataMessage);
    }

}
