/*
 * Starts the app as a launcher would and follows the splash screen to X's login screen. It first
 * checks that the Application is YMApp, that BaseApplication's instance is set, and that the
 * manifest declares exactly the two launcher activities. This class does not extend XSupport.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixrera.lock.YMApp;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The host starts the app from its manifest: the Application, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherGoesToLoginWhenNobodyIsLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YMApp);
        // getInstance must not be null even though the Application class is YMApp.
        assertNotNull(com.ixrera.xiaoyu.base.BaseApplication.getInstance());

        // Two launcher entries: X's splash and L's login.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Comparing sets ignores the order of the resolved entries, but an extra or a missing
        // launcher entry fails.
        assertEquals(new HashSet<>(Arrays.asList(SplashActivity.class.getName(), com.ixrera.lock.module.login.LoginActivity.class.getName())),
                app.getPackageManager().queryIntentActivities(launch, 0).stream().map(r -> r.activityInfo.name).collect(Collectors.toSet()));
        // Setting the class sends the launch intent to the splash screen rather than leaving it
        // open between the two launchers.
        launch.setClass(app, SplashActivity.class);

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper by two seconds lets any delayed move away from the splash run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building LoginActivity from that intent checks that the login screen starts from it
        // without throwing.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }
}
