/*
 * Checks that SplashActivity routes by the login state in GlobalParams. The first test stores a
 * login through LoginActivity.loginResponseEvent without any network. It then expects MainActivity
 * with a "from" extra. The second logs in against the backend, logs out through SettingActivity's
 * dialogs, and expects LoginActivity. Both advance the main looper two seconds so the splash's
 * delayed step runs.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.splash.SplashActivity;
import com.ixrera.xiaoyu.ui.user.setting.SettingActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** The login state kept by GlobalParams (stored on login, cleared on logout) decides where the splash screen goes. */
@RunWith(RobolectricTestRunner.class)
public class XSplashTest extends XSupport {

    @Test
    public void storedLoginAnswerMakesSplashGoToMain() {
        // The login screen stores the server's answer the way it does after a login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A hand-built LoginData with ret ok, a user name, a session and a user id is enough for
        // loginResponseEvent to store a login.
        LoginData answer = new LoginData();
        answer.ret = Message.ok;
        answer.setUserName("13800000007");
        answer.setSessionId("session-7");
        answer.userId = 7;
        login.loginResponseEvent(answer);
        assertTrue(GlobalParams.isLogin());
        assertEquals("session-7", GlobalParams.getSessionId());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle alone would not run steps posted for later; idleFor moves the looper's clock two
        // seconds so the splash's navigation runs.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("from"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logoutInSettingsClearsTheLoginSoSplashGoesToLogin() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        assertTrue(GlobalParams.isLogin());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_logout).performClick();
        // getLatestDialog is read again before each click, so the second click reaches whichever
        // dialog the first click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_modify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // awaitStarted keeps advancing the looper until the settings screen has started its next
        // screen.
        Intent toLogin = awaitStarted(settings);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertFalse(GlobalParams.isLogin());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
