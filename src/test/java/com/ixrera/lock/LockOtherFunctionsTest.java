/*
 * Two checks around a lock's notification settings on a phone-sized screen. The first creates a
 * fresh user with one home and two locks through the app's requests, then opens the main screen
 * and follows lock info to LockMainActivity. There the notification entry stays hidden until other
 * functions is tapped, and tapping it then opens LockNotificationsActivity. The second opens
 * LockNotifyActivity directly with the JSON extras of a saved setting whose quiet window runs from
 * 22:00 to 07:00. It saves the setting unchanged and expects the result to keep that start and
 * end, even though the start is the later time of day.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrera.lock.module.lock.main.LockMainActivity;
import com.ixrera.lock.module.lock.notifications.LockNotificationsActivity;
import com.ixrera.lock.module.lock.notify.LockNotifyActivity;
import com.ixrera.xiaoyu.R;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.Home;

import app.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a phone, a home with two locks: the lock list's "lock info" → the lock's page → "other
 * functions" shows the further functions → the notification settings open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LockOtherFunctionsTest extends LSupport {

    @Test
    public void otherFunctionsShowTheNotificationSettings() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        // For an 11-digit phone such as 14567890123, substring(7) gives "0123" for short names,
        // and substring(3) gives "67890123" for the serials. The LK and LB prefixes keep the two
        // serials apart.
        Home home = addHome("Flat " + phone.substring(7));
        addLock(home, "Front " + phone.substring(7), "LK" + phone.substring(3));
        addLock(home, "Back " + phone.substring(7), "LB" + phone.substring(3));
        Activity main = openMain();
        // The main screen loads the locks after it starts, so the lock-info view is awaited before
        // it is tapped.
        await("the locks on L's main screen", () -> main.findViewById(R.id.txtLockClick));

        tap(main.findViewById(R.id.txtLockClick));
        Intent toLock = awaitStarted(main);
        assertEquals(LockMainActivity.class.getName(), toLock.getComponent().getClassName());
        LockMainActivity lock = Robolectric.buildActivity(LockMainActivity.class, toLock).setup().get();
        // The probe answers a Boolean, which await accepts once the refresh has stopped, meaning
        // the page's load has ended.
        await("the lock's page loaded", () -> !lock.refreshLayout.isRefreshing());

        View notifications = lock.findViewById(R.id.msgConfig);
        // The entry exists in the layout but is not shown while folded. tap then asserts it is
        // shown after other functions is tapped.
        assertFalse("the further functions start folded", notifications.isShown());
        tap(lock.findViewById(R.id.txtOtherFun));
        tap(notifications);
        assertEquals(LockNotificationsActivity.class.getName(), awaitStarted(lock).getComponent().getClassName());
    }

    @Test
    public void aSavedQuietWindowIsSavedInItsOrder() throws Exception {
        // What the notification settings hand on for a saved remote setting, quiet from 22:00 to 07:00
        Intent toNotify = new Intent()
                .putExtra("home", "{\"id\":1,\"alias\":\"Flat\"}")
                .putExtra("homeLock", "{\"homeId\":1,\"lockId\":2,\"name\":\"Front\"}")
                .putExtra("userDirectives", "{\"directivesid\":3,\"type\":5,\"appstatus\":\"Y\",\"messagestatus\":\"N\","
                        + "\"phonestatus\":\"N\",\"frequency\":2,\"starttime\":\"22:00:00\",\"endtime\":\"07:00:00\"}")
                .putExtra("type", 5);
        LockNotifyActivity notify = Robolectric.buildActivity(LockNotifyActivity.class, toNotify).setup().get();
        // No field is changed before saving, so the result must carry the window exactly as it was
        // handed in.
        tap(notify.btnFinish);
        Intent result = await("the saved setting", () -> shadowOf(notify).getResultIntent());
        UserDirectives saved = JsonUtils.fromJson(result.getStringExtra("userDirectives"), UserDirectives.class);
        assertEquals("22:00:00", saved.getStarttime());
        assertEquals("07:00:00", saved.getEndtime());
    }
}
