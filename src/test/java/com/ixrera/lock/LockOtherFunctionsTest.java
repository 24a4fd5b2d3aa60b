package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixrera.lock.module.lock.main.LockMainActivity;
import com.ixrera.lock.module.lock.notifications.LockNotificationsActivity;
import com.ixrera.xiaoyu.R;
import com.ralbedex.sharedata.Home;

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
        Home home = addHome("Flat " + phone.substring(7));
        addLock(home, "Front " + phone.substring(7), "LK" + phone.substring(3));
        addLock(home, "Back " + phone.substring(7), "LB" + phone.substring(3));
        Activity main = openMain();
        await("the locks on L's main screen", () -> main.findViewById(R.id.txtLockClick));

        tap(main.findViewById(R.id.txtLockClick));
        Intent toLock = awaitStarted(main);
        assertEquals(LockMainActivity.class.getName(), toLock.getComponent().getClassName());
        LockMainActivity lock = Robolectric.buildActivity(LockMainActivity.class, toLock).setup().get();
        await("the lock's page loaded", () -> !lock.refreshLayout.isRefreshing());

        View notifications = lock.findViewById(R.id.msgConfig);
        assertFalse("the further functions start folded", notifications.isShown());
        tap(lock.findViewById(R.id.txtOtherFun));
        tap(notifications);
        assertEquals(LockNotificationsActivity.class.getName(), awaitStarted(lock).getComponent().getClassName());
    }
}
