// Stand-in for the HMS push receiver of the Huawei HMS Agent kit (vendor-copied source, missing
// here): hands the push token (action "action.updateToken", extra of the same name) and
// pass-through messages (action "action.updateUI", extra "log") to the registered callbacks.
// Messages arrive only when something sends the broadcast "com.huawei.android.push.intent.RECEIVE"
// (extra "msg_data", the message bytes) to this receiver.
package com.ty.lsfb.push.mpush.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HuaweiPushRevicer extends BroadcastReceiver {

    public static final String ACTION_UPDATEUI = "action.updateUI";
    public static final String ACTION_TOKEN = "action.updateToken";
    public static final String ACTION_RECEIVE = "com.huawei.android.push.intent.RECEIVE";

    private static final List<IPushCallback> PUSH_CALLBACKS = new ArrayList<>();
    private static final Object CALLBACK_LOCK = new Object();

    public interface IPushCallback {
        void onReceive(Intent intent);
    }

    public static void registerPushCallback(IPushCallback callback) {
        synchronized (CALLBACK_LOCK) {
            if (callback != null && !PUSH_CALLBACKS.contains(callback)) {
                PUSH_CALLBACKS.add(callback);
            }
        }
    }

    public static void unRegisterPushCallback(IPushCallback callback) {
        synchronized (CALLBACK_LOCK) {
            PUSH_CALLBACKS.remove(callback);
        }
    }

    /** A new push token from HMS. */
    public static void onToken(String token) {
        Intent intent = new Intent(ACTION_TOKEN);
        intent.putExtra(ACTION_TOKEN, token);
        callBack(intent);
    }

    private static void callBack(Intent intent) {
        List<IPushCallback> callbacks;
        synchronized (CALLBACK_LOCK) {
            callbacks = new ArrayList<>(PUSH_CALLBACKS);
        }
        for (IPushCallback callback : callbacks) {
            callback.onReceive(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        byte[] data = intent.getByteArrayExtra("msg_data");
        if (data == null) {
            return;
        }
        Intent update = new Intent(ACTION_UPDATEUI);
        update.putExtra("log", new String(data, StandardCharsets.UTF_8));
        callBack(update);
    }
}
