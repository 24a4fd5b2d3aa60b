/*
 * Handles Xiaomi push. A notification click opens the activity named in the JSON of the "message"
 * extra, the same way as the Vivo and Huawei paths. A successful register command is sent as an
 * Intent to every callback added through registerXiaomiCallback. The callback list is static and
 * guarded by CALLBACK_LOCK, so adding and delivering never overlap, and callbacks run while the
 * lock is held.
 */
package com.ty.lsfb.push.mpush.notification;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomMessageReceiver extends PushMessageReceiver {

    /**
     * Used both as the Intent action and as the extra key that holds the registration id.
     */
    public static final String XIAOMI_TOKEN = "action.xiaomiToken";

    /**
     * Shared by all receiver instances, and entries stay for the life of the process because
     * nothing here removes them.
     */
    public static List<XiaomiCallback> pushCallbacks = new ArrayList<>();
    public static final Object CALLBACK_LOCK = new Object();


    /**
     * Calls the callbacks in the order they were added, on the caller's thread, and skips null
     * entries.
     */
    public static void callBack(Intent data) {
        synchronized (CALLBACK_LOCK) {
            for (XiaomiCallback callback : pushCallbacks) {
                if (callback != null) {
                    callback.onXiaomiReceive(data);
                }
            }
        }
    }

    /**
     * Duplicates are kept, so a callback added twice is called twice for each event.
     */
    public static void registerXiaomiCallback(XiaomiCallback callback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.add(callback);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    //小米点击通知栏消息
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        String params = miPushMessage.getExtra().get("message");
        if (HuaweiPushActivity.isNotNull(params)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(params);
                String action = jsonObject.getString("v");
                if (HuaweiPushActivity.isNotNull(action)) {
                    Intent intent = new Intent();
                    intent.setClassName(context, action);
                    intent.putExtra("jsonMap", params);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    public interface XiaomiCallback {
        void onXiaomiReceive(Intent data);
    }

    //    注册成功时回调，参数：小米手机的注册ID
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Holds the first command argument, or null when there is none; for the register command
        // this is the registration id that gets forwarded.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only result code 0 is forwarded, so any other code notifies no callback.
            if (message.getResultCode() == 0L) {
                Intent intent = new Intent();
                intent.setAction(XIAOMI_TOKEN);
                intent.putExtra(XIAOMI_TOKEN, cmdArg1);
                callBack(intent);
            }
        }
    }
}
