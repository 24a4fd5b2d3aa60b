package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixrera.xiaoyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 10: each of its screens opens under Robolectric from its intent, as the manifest declares it;
 * the lock manager and lock notification screens from the buttons of L's main screen that open them.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue10ScreensTest extends LSupport {

    private static final String[] SCREENS = {
            "com.ixrera.lock.module.reg.RegActivity",
            "com.ixrera.lock.module.lock.serial.LockSerialActivity",
            "com.ixrera.lock.module.hotel.search.SearchHotelActivity",
            "com.ixrera.lock.module.hotel.myorder.details.HotelMyOrderDetailsActivity",
            "com.ixrera.lock.module.version.VersionActivity",
            "com.ixrera.lock.module.lock.switchs.NetworkProviderActivity",
            "com.ixrera.lock.module.capture.CaptureActivity",
            "com.ixrera.lock.module.company.improve.ImproveInfoActivity",
            "com.ixrera.lock.module.house.picture.HousePictureActivity",
    };

    @Test
    public void everyIssue10ScreenOpensFromItsIntent() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        String lockName = "Door " + phone.substring(7);
        addLock(addHome("Flat " + phone.substring(7)), lockName, "LK" + phone.substring(3));
        Activity main = openMain();
        await("the lock on L's main screen", () -> LMainTest.shows(main.getWindow().getDecorView(), lockName));
        int[] buttons = {R.id.lockManager, R.id.msgConfig};
        String[] opens = {"com.ixrera.lock.module.lock.manager.LockManagerActivity",
                "com.ixrera.lock.module.lock.notifications.LockNotificationsActivity"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent opened = awaitStarted(main);
            assertEquals(opens[i], opened.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(screen(opens[i]), opened).setup().get();
            assertFalse(opens[i] + " stays open", a.isFinishing());
        }

        List<String> failed = new ArrayList<>();
        for (String name : SCREENS) {
            try {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen(name));
                Activity a = Robolectric.buildActivity(screen(name), intent).setup().get();
                if (a.getWindow().getDecorView() == null) {
                    failed.add(name + ": no window");
                }
            } catch (Throwable t) {
                failed.add(name + ": " + t);
            }
        }
        assertTrue("screens that did not open:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
