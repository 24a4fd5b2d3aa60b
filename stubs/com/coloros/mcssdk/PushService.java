// Stand-in for the OPPO push SDK (not served): the service the app subclasses to receive
// messages. The push service is a host: messages arrive only when something starts this service
// with an intent whose extra "oppo_type" is "app" (AppMessage), "spt" (SptDataMessage) or
// "command" (CommandMessage).
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushService extends Service {

    static final String EXTRA_TYPE = "oppo_type";
    static final String EXTRA_TITLE = "oppo_title";
    static final String EXTRA_CONTENT = "oppo_content";
    static final String EXTRA_COMMAND = "oppo_command";
    static final String EXTRA_RESPONSE_CODE = "oppo_response_code";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String type = intent.getStringExtra(EXTRA_TYPE);
            String content = intent.getStringExtra(EXTRA_CONTENT);
            if ("app".equals(type)) {
                processMessage(getApplicationContext(), new AppMessage(intent.getStringExtra(EXTRA_TITLE), content));
            } else if ("spt".equals(type)) {
                processMessage(getApplicationContext(), new SptDataMessage(content));
            } else if ("command".equals(type)) {
                processMessage(getApplicationContext(), new CommandMessage(intent.getIntExtra(EXTRA_COMMAND, 0),
                        intent.getIntExtra(EXTRA_RESPONSE_CODE, 0), content));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, AppMessage appMessage) {
    }

    public void processMessage(Context context, SptDataMessage sptDataMessage) {
    }

    public void processMessage(Context context, CommandMessage commandMessage) {
    }
}
