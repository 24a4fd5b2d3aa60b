/*
 * Runs one account through both halves against SERVER. The account registers and logs in on X's
 * screens, then logs in on L's screen with the same phone and password. LSupport then adds a home
 * and a lock and opens L's main screen. There the test checks that the lock's two buttons start
 * the manager and notifications screens for that lock. A second home and lock turn the main screen
 * into a list showing all four names.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixrera.lock.LSupport;
import com.ixrera.lock.module.lock.manager.LockManagerActivity;
import com.ixrera.lock.module.lock.notifications.LockNotificationsActivity;
import com.ralbedex.sharedata.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * One user registered on X's register screen logs in on X's login screen and
 * on L's login screen (both halves talk to one backend), and L's main screen lists a home and a
 * lock that were added through the app; the lock's buttons there open its managers and notifications.
 */
/* A tall screen, so that the house list shows both houses without scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class OneUserBothHalvesTest extends BothHalvesSupport {

    @Test
    public void oneUserRegisteredOnXLogsInOnBothHalvesAndSeesHomeAndLock() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");

        // X's login screen
        login(phone, "secret12");
        // X's GlobalParams must hold the phone and report a login before L's login starts.
        assertEquals(phone, com.ixrera.xiaoyu.utils.GlobalParams.getAccount());
        assertTrue(com.ixrera.xiaoyu.utils.GlobalParams.isLogin());

        // L's login screen, user-id tab, same phone and password
        FragmentActivity lLogin = LSupport.typeAndLogin(phone, "secret12");
        // L's login must start its main screen, and L's GlobalParams must then hold the same
        // phone.
        Intent lMain = awaitStarted(lLogin);
        assertEquals("com.ixrera.lock.module.main.MainActivity", lMain.getComponent().getClassName());
        assertEquals(phone, app.data.GlobalParams.getInstance().getPhone());

        // homes and locks added through the app, on the main screen: with one home and one lock the
        // screen opens that lock alone, whose buttons open its managers and its notifications
        String tail = phone.substring(7);
        Home home = LSupport.addHome("Flat " + tail);
        LSupport.addLock(home, "Door " + tail, "LK" + phone.substring(3));
        // With one home holding one lock, the main screen shows that lock alone, so the
        // lockManager and msgConfig buttons are on it.
        Activity main = LSupport.openMain();
        await("Door " + tail + " on L's main screen", () -> LSupport.shows(main.getWindow().getDecorView(), "Door " + tail));
        main.findViewById(R.id.lockManager).performClick();
        Intent toManager = awaitStarted(main);
        LockManagerActivity manager = Robolectric.buildActivity(LockManagerActivity.class, toManager).setup().get();
        // The manager screen gets its lock from the started intent; its serial must be the one
        // just added.
        assertEquals("LK" + phone.substring(3), manager.getLock().getSerialnumber());
        main.findViewById(R.id.msgConfig).performClick();
        Intent toNotifications = awaitStarted(main);
        LockNotificationsActivity notifications = Robolectric
                .buildActivity(LockNotificationsActivity.class, toNotifications).setup().get();
        // The notifications screen must be for the same lock, known by its name.
        assertEquals("Door " + tail, notifications.getHomeLock().getName());

        // from two homes on it lists each house and its locks
        Home home2 = LSupport.addHome("Shed " + tail);
        LSupport.addLock(home2, "Gate " + tail, "LG" + phone.substring(3));
        // A new main screen is built so it loads both homes; the first one was opened when there
        // was only one.
        Activity main2 = Robolectric.buildActivity(LSupport.screen("com.ixrera.lock.module.main.MainActivity")).setup().get();
        View shown = main2.getWindow().getDecorView();
        // Each of the four names is waited for in turn on the same decor view.
        for (String name : new String[] {"Flat " + tail, "Door " + tail, "Shed " + tail, "Gate " + tail}) {
            await(name + " on L's main screen", () -> LSupport.shows(shown, name));
        }
    }
}
