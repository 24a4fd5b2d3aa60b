// Stand-in for the Meizu Flyme push SDK (not served): the receiver the app subclasses, declared
// in the manifest for the action "com.meizu.flyme.push.intent.MESSAGE". The push service is a
// host: the callbacks run only when something sends that broadcast; its extra "mz_event" names
// the callback.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Turns the single broadcast action into the subclass callbacks, chosen by the extra that names
 * the event, and fills the status objects from the other extras. In this stub, a missing code
 * extra becomes the success code. The notification builder passed to the subclass is thrown away
 * after the call.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    static final String EXTRA_EVENT = "mz_event";
    static final String EXTRA_MESSAGE = "mz_message";
    static final String EXTRA_PLATFORM_EXTRA = "mz_platform_extra";
    static final String EXTRA_TITLE = "mz_title";
    static final String EXTRA_CONTENT = "mz_content";
    static final String EXTRA_SELF_DEFINE = "mz_self_define_content";
    static final String EXTRA_PUSH_ID = "mz_push_id";
    static final String EXTRA_CODE = "mz_code";
    static final String EXTRA_SUCCESS = "mz_success";
    static final String EXTRA_TAGS = "mz_tags";
    static final String EXTRA_ALIAS = "mz_alias";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String event = intent.getStringExtra(EXTRA_EVENT);
        if (event == null) {
            return;
        }
        switch (event) {
            case "message":
                onMessage(context, intent);
                onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_PLATFORM_EXTRA));
                break;
            case "notify_arrived":
                onNotifyMessageArrived(context, intent.getStringExtra(EXTRA_MESSAGE));
                break;
            case "notification_arrived":
                // Icons set on this builder are never read in this stub, whereas the Flyme SDK
                // uses the builder's icons for the notifications it shows.
                onUpdateNotificationBuilder(new PushNotificationBuilder());
                onNotificationArrived(context, message(intent));
                break;
            case "notification_clicked":
                onNotificationClicked(context, message(intent));
                break;
            case "notification_deleted":
                onNotificationDeleted(context, message(intent));
                break;
            case "register": {
                String pushId = intent.getStringExtra(EXTRA_PUSH_ID);
                onRegister(context, pushId);
                RegisterStatus status = status(new RegisterStatus(), intent);
                status.setPushId(pushId);
                onRegisterStatus(context, status);
                break;
            }
            case "unregister": {
                boolean success = intent.getBooleanExtra(EXTRA_SUCCESS, false);
                onUnRegister(context, success);
                UnRegisterStatus status = status(new UnRegisterStatus(), intent);
                status.setUnRegisterSuccess(success);
                onUnRegisterStatus(context, status);
                break;
            }
            case "push_status":
                onPushStatus(context, status(new PushSwitchStatus(), intent));
                break;
            case "sub_tags": {
                SubTagsStatus status = status(new SubTagsStatus(), intent);
                String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
                status.setTagList(tags != null ? new ArrayList<>(Arrays.asList(tags)) : null);
                onSubTagsStatus(context, status);
                break;
            }
            case "sub_alias": {
                SubAliasStatus status = status(new SubAliasStatus(), intent);
                status.setAlias(intent.getStringExtra(EXTRA_ALIAS));
                onSubAliasStatus(context, status);
                break;
            }
            default:
                break;
        }
    }

    private static MzPushMessage message(Intent intent) {
        return new MzPushMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                intent.getStringExtra(EXTRA_SELF_DEFINE));
    }

    private static <T extends BasicPushStatus> T status(T status, Intent intent) {
        String code = intent.getStringExtra(EXTRA_CODE);
        status.setCode(code != null ? code : BasicPushStatus.SUCCESS_CODE);
        status.setMessage(intent.getStringExtra(EXTRA_MESSAGE));
        return status;
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onMessage(Context context, String message) {
    }

    public void onMessage(Context context, Intent intent) {
    }

    /** Pass-through message with the platform's extra data; by default handed to onMessage(context, message). */
    public void onMessage(Context context, String message, String platformExtra) {
        onMessage(context, message);
    }

    public void onNotifyMessageArrived(Context context, String message) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }
}
