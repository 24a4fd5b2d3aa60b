// Stand-in for the Vivo push SDK (vendor jar, not served): the receiver the app subclasses,
// declared in the manifest for the action "com.vivo.pushclient.action.RECEIVE". Its extra
// "vivo_event" is "reg_id" (registration id, sent by PushClient.turnOnPush) or
// "notification_clicked" (sent only when something sends one).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_EVENT = "vivo_event";
    public static final String EXTRA_REG_ID = "vivo_reg_id";
    static final String EXTRA_TITLE = "vivo_title";
    static final String EXTRA_CONTENT = "vivo_content";
    static final String EXTRA_SKIP_CONTENT = "vivo_skip_content";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        String event = intent.getStringExtra(EXTRA_EVENT);
        if ("reg_id".equals(event)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
        } else if ("notification_clicked".equals(event)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_SKIP_CONTENT)));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
