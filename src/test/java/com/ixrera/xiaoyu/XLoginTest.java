/*
 * Checks the login screen's outcomes against the shared BackendServer. Each login test first
 * registers a fresh phone through XSupport. It then logs in with the right password, a wrong
 * password, or a wrong SMS code, and checks GlobalParams' login state and the toast shown. A last
 * test presses back on GlobalLoginActivity. Toasts come from ShadowToast, so await keeps advancing
 * the looper until the io thread's answer has posted one.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;


import com.ixrera.xiaoyu.ui.login.GlobalLoginActivity;
import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.main.login.sms.MsgLoginFragment;
import com.ixrera.xiaoyu.utils.GlobalParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register on X's register screen, then log in on X's login screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XLoginTest extends XSupport {

    @Test
    public void registeredUserLogsInAndReachesMain() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");

        // login returns only after MainActivity's intent is started, so GlobalParams already holds
        // the account when it is read.
        Intent main = login(phone, "secret12");
        assertEquals(phone, GlobalParams.getAccount());
        assertTrue(GlobalParams.isLogin());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(home.findViewById(R.id.frame_layout));
    }

    @Test
    public void wrongPasswordShowsInvalidPassword() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = accountForm(login);
        type(form, R.id.et_mobile_phone, phone);
        type(form, R.id.et_password, "not-it");
        form.findViewById(R.id.btn_login).performClick();

        // await returns the first non-null toast text, which on this freshly built screen is the
        // answer to this click.
        String shown = await("a toast", ShadowToast::getTextOfLatestToast);
        assertEquals(login.getString(R.string.invalid_password), shown);
        assertFalse(GlobalParams.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsWrongSecurityCode() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // form stays null if no MsgLoginFragment is hosted, and the first type call then fails its
        // assertNotNull.
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgLoginFragment) form = f.getView();
        }
        type(form, R.id.et_mobile_phone, phone);
        form.findViewById(R.id.send_code).performClick();
        String sent = login.getString(R.string.send_success);
        // Waiting for the sent toast means the server has issued a code before lastCode reads it.
        await("the code-sent toast", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        String code = SERVER.lastCode(phone);
        // Only the last character changes: an ending 0 becomes 1 and any other ending becomes 0.
        // So "4821" becomes "4820" and "4830" becomes "4831", always differing from the real code
        // while keeping its length.
        String wrong = code.endsWith("0") ? code.substring(0, code.length() - 1) + "1" : code.substring(0, code.length() - 1) + "0";
        type(form, R.id.et_code, wrong);
        form.findViewById(R.id.btn_login).performClick();

        String wrongText = login.getString(R.string.request_wrongSecurityCode);
        await("the wrong-code toast", () -> wrongText.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(GlobalParams.isLogin());
    }

    @Test
    public void backLeavesTheLoginAgainScreen() {
        GlobalLoginActivity again = Robolectric.buildActivity(GlobalLoginActivity.class).setup().get();
        // Both DOWN and UP are dispatched because Activity acts on back when the tracked key comes
        // up.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
