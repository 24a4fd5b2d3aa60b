/*
 * Registers a fresh phone through the app's own requests, then drives the login screen's user-id
 * form. The right password must start MainActivity, finish the login screen, and leave the phone
 * and a non-empty session id in GlobalParams. A wrong password must show the invalid-password
 * string as a toast and start no screen.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.ixrera.xiaoyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.GlobalParams;

/**
 * A user the stand-in knows logs in on L's login screen (user-id tab,
 * UseridLoginPresenter → LoginRequest → RetrofitClient/ApiService) and reaches L's main screen; a
 * wrong password shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class LLoginTest extends LSupport {

    @Test
    public void knownUserLogsInAndReachesTheMainScreen() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");

        FragmentActivity login = typeAndLogin(phone, "secret12");
        // awaitStarted waits for the start that follows the server's answer. Because
        // getNextStartedActivity consumes it, this intent is the first screen the login started.
        Intent main = awaitStarted(login);
        assertEquals("com.ixrera.lock.module.main.MainActivity", main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(phone, GlobalParams.getInstance().getPhone());
        assertTrue(GlobalParams.getInstance().getSessionId().length() > 0);
    }

    @Test
    public void wrongPasswordShowsTheAppsError() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");

        FragmentActivity login = typeAndLogin(phone, "not-it-9");
        // The toast only appears once the server's answer comes back, so await polls until any
        // toast text exists before comparing it.
        String shown = await("a message", ShadowToast::getTextOfLatestToast);
        assertEquals(login.getString(R.string.request_invalid_password), shown);
        // A null next start shows the failed login opened no screen at all.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
