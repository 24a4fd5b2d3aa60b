// Stand-in for the Xiaomi MiPush SDK (vendor jar, not served): the receiver the app subclasses.
// It is declared in the manifest for the action "com.xiaomi.mipush.RECEIVE_MESSAGE"; each
// broadcast carries either a command result (kind "command") or a message (kind "message").
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "mipush_kind";
    static final String KIND_COMMAND = "command";
    static final String KIND_MESSAGE = "message";
    static final String EXTRA_COMMAND = "mipush_command";
    static final String EXTRA_ARGUMENTS = "mipush_arguments";
    static final String EXTRA_RESULT_CODE = "mipush_result_code";
    static final String EXTRA_CONTENT = "mipush_content";
    static final String EXTRA_MESSAGE_EXTRA = "mipush_extra";
    /** For a message: "clicked" (notification tapped), "arrived" (notification shown) or "passthrough". */
    static final String EXTRA_EVENT = "mipush_event";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (KIND_COMMAND.equals(kind)) {
            ArrayList<String> arguments = intent.getStringArrayListExtra(EXTRA_ARGUMENTS);
            MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND),
                    arguments, intent.getLongExtra(EXTRA_RESULT_CODE, -1L));
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        } else if (KIND_MESSAGE.equals(kind)) {
            Map<String, String> extra = new HashMap<>();
            Bundle bundle = intent.getBundleExtra(EXTRA_MESSAGE_EXTRA);
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    extra.put(key, value != null ? value.toString() : null);
                }
            }
            MiPushMessage message = new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT), extra);
            String event = intent.getStringExtra(EXTRA_EVENT);
            if ("clicked".equals(event)) {
                onNotificationMessageClicked(context, message);
            } else if ("arrived".equals(event)) {
                onNotificationMessageArrived(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
