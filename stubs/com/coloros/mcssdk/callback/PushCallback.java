// Stand-in for the OPPO push SDK (com.coloros.mcssdk vendor jar, not served): answers of the push
// service to the app (the app's OppoPushCallback implements it).
package com.coloros.mcssdk.callback;

/**
 * Only onRegister; OPPO's declares more callbacks.
 */
public interface PushCallback {
    /**
     * @param responseCode 0 on success
     * @param registerId   the registration id, on success
     */
    void onRegister(int responseCode, String registerId);
}
