/*
 * Acts as a relay for notification clicks. It reads a JSON string from the "message" query
 * parameter of its launch URI and starts the activity whose class name is stored under key "v",
 * passing the whole JSON as the extra "jsonMap". Its isNotNull check is shared with the Vivo and
 * Xiaomi receivers.
 */
package com.ty.lsfb.push.mpush.notification;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiPushActivity extends Activity {
    public static boolean isNotNull(String str) {
        // Trims first, then rejects null, an empty string, the text "null" in any letter case, and
        // "[]", so " NULL " counts as missing.
        return (str != null && !"".equals(str.trim()) && !"null".equalsIgnoreCase(str.trim()) && !"[]".equals(str.trim()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Throws NullPointerException if the activity was started without a data URI.
        String params = Objects.requireNonNull(getIntent().getData()).getQueryParameter("message");
        if (isNotNull(params)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(params);
                String action = jsonObject.getString("v");
                if (isNotNull(action)) {
                    intent.setClassName(this, action);
                    intent.putExtra("jsonMap", params);
                    startActivity(intent);
                }
                // After the JSON parses, this activity finishes whether or not a target activity
                // was started.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
