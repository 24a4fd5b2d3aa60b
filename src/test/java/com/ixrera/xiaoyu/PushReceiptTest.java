/*
 * Checks push delivery to both halves through SERVER. After L's login and main screen, SERVER's
 * device tokens for the phone must include L's session id. An opening of the lock reported to
 * SERVER must then post one notification in the package-named channel. After X's login and a
 * LockFragment refresh, the tokens must include X's push id. A further opening must add one
 * notification in the "notification" channel.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrera.lock.LSupport;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockFragment;
import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ralbedex.sharedata.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push: after a login on L the stand-in holds the device's push registration, and a lock opening
 * the stand-in records reaches L's MsgPushReceiver as a notification; after X's message
 * registration the next one reaches X's MessagePushReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiptTest extends BothHalvesSupport {

    @Test
    public void lockOpeningReachesBothHalvesReceiversAsANotification() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");

        // L's login screen, then a home and a lock, then L's main screen registers the device
        FragmentActivity lLogin = LSupport.typeAndLogin(phone, "secret12");
        awaitStarted(lLogin);
        String serial = "LK" + phone.substring(3);
        Home home = LSupport.addHome("Flat " + phone.substring(7));
        LSupport.addLock(home, "Door " + phone.substring(7), serial);
        LSupport.openMain();
        // L's registration on SERVER must carry its session id as the token, as the wait below
        // checks.
        String lToken = app.data.GlobalParams.getInstance().getSessionId();
        await("L's push registration on the stand-in", () -> SERVER.deviceTokens(phone).contains(lToken));

        long person = app.data.GlobalParams.getInstance().getPrimaryPersonId();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The opening is reported for the lock added above and for L's primary person.
        SERVER.openDoor(serial, person, 2);
        // Exactly one notification is expected in L's channel, so a second delivery makes the
        // count miss 1.
        await("MsgPushReceiver's notification", () -> shown(packageName) == 1);

        // X's login; its main screen's refresh (pull on the lock tab) registers the device for
        // messages and restarts the push client
        Intent toMain = login(phone, "secret12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // onRefresh is called directly in place of a pull gesture on the lock tab.
            if (f instanceof LockFragment) ((LockFragment) f).onRefresh();
        }
        await("X's message registration on the stand-in",
                () -> SERVER.deviceTokens(phone).contains(com.ixrera.xiaoyu.utils.GlobalParams.getPushId()));
        // Counting before the opening lets the wait look for exactly one new notification,
        // whatever was posted earlier.
        int before = shown("notification");
        SERVER.openDoor(serial, person, 2);
        await("MessagePushReceiver's notification", () -> shown("notification") == before + 1);
    }

    /** The notifications on the device in the channel (L's receiver posts in the package's, X's in "notification") that tell of an opening. */
    private static int shown(String channel) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int n = 0;
        for (Notification notification : shadowOf(nm).getAllNotifications()) {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            // Notifications with no text are skipped; only those in the given channel whose text
            // starts with "open" are counted.
            if (channel.equals(notification.getChannelId()) && text != null && text.toString().startsWith("open")) n++;
        }
        return n;
    }
}
