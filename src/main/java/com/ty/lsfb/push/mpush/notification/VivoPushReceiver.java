/*
 * Handles vivo push notification clicks by parsing the notification's skip content as JSON and
 * starting the activity named under key "v", with the raw JSON in the extra "jsonMap". The
 * registration-id callback does nothing.
 */
package com.ty.lsfb.push.mpush.notification;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage notificationMessage) {
        String params = notificationMessage.getSkipContent();
        if (HuaweiPushActivity.isNotNull(params)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(params);
                String action = jsonObject.getString("v");
                if (HuaweiPushActivity.isNotNull(action)) {
                    Intent intent = new Intent();
                    intent.setClassName(context, action);
                    // NEW_TASK is required because the activity is started from a receiver
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("jsonMap", params);
                    context.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
    }

}
