package app.common.lock.push.vendor.oppo;

import com.coloros.mcssdk.callback.PushCallback;

/**
 * The app's callback for OPPO push registration; callers override onRegister.
 */
public abstract class OppoPushCallback implements PushCallback {
}
