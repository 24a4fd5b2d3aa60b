/*
 * Shared base for the X tests. The class initializer obtains BackendServer.shared() once per JVM,
 * before any test's Application is created. Each test also resets the device id and login state
 * around itself. register walks login, register, the QR result, the SMS code and the bind screen.
 * login fills the account tab and returns the MainActivity intent. await and awaitStarted advance
 * the main looper in 50 ms steps while the io thread answers, and freshPhone keeps numbers unique
 * because every test shares one server.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.main.login.account.AccountLoginFragment;
import com.ixrera.xiaoyu.ui.main.register.RegisterActivity;
import com.ixrera.xiaoyu.ui.main.register.qrbind.QruserBindActivity;
import com.ixrera.xiaoyu.ui.main.register.qrcode.ScanLockerQrcodeActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** What the X tests share: the stand-in, started and pointed at before the Application starts, and waiting on the io thread. */
abstract class XSupport {

    /**
     * Set once in the static block below. An IOException from shared() becomes an
     * ExceptionInInitializerError, so the class fails to load and every subclass test errors.
     */
    static final BackendServer SERVER;

    static {
        try {
            SERVER = BackendServer.shared();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** What the register screen's scanner reads from a person's QR card. */
    private static final String QR_CARD = "{\"seq\":11,\"operatorPersonId\":5,\"operatorUserId\":4,\"personId\":5,"
            + "\"random\":\"12345678\",\"start\":\"2026-01-01 00:00:00\",\"expire\":\"2099-01-01 00:00:00\"}";

    /** The device's ANDROID_ID (null under Robolectric, set on a phone): the app sends it as its device id. */
    @Before
    public void giveTheDeviceAnId() {
        // Written into Settings.Secure through the application's content resolver before each
        // test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Each test starts with nobody logged in, as after a fresh install.
        GlobalParams.clearLoginCredential();
    }

    /** The stored login outlives a Robolectric test here: leave nobody logged in for the next test class. */
    @After
    public void logOutLocally() {
        // The cached homeList and personList preferences are removed as well, so the next test
        // does not see this user's homes or people.
        GlobalParams.clearLoginCredential();
        SharedPreferencesUtils.getInstance().remove("homeList");
        SharedPreferencesUtils.getInstance().remove("personList");
    }

    /**
     * Runs the main looper (its clock 50 ms a step, so the screens' postDelayed steps run) until
     * what is asked for is there (the io thread answers in between), at most 10 s.
     */
    static <T> T await(String what, Callable<T> probe) throws Exception {
        // The deadline uses wall-clock time. Each round moves the looper's clock 50 ms and then
        // sleeps 20 ms of real time so the io thread can reply.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T v = probe.call();
            // A probe counts as answered when it is non-null and not Boolean.FALSE. So a Boolean
            // probe and a value probe (a code, an intent) share this loop, and the value itself is
            // returned.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        // fail throws AssertionError, so the return after it is never reached.
        fail("timed out waiting for " + what);
        return null;
    }

    /** Waits for the next screen the activity starts. */
    static Intent awaitStarted(Activity activity) throws Exception {
        // getNextStartedActivity returns null until a start is recorded, and it removes the intent
        // it returns from the queue.
        return await("a started screen from " + activity.getClass().getSimpleName(),
                () -> shadowOf(activity).getNextStartedActivity());
    }

    /** The generated layouts leave the lists no height: give one a phone screen's size. */
    static void layOut(View list) {
        // Both specs are EXACTLY, so the list takes 1080 by 1920 whatever its layout parameters
        // say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static void type(View root, int id, String text) {
        // assertNotNull turns a missing or non-EditText id into a clear failure instead of a
        // NullPointerException.
        EditText edit = root.findViewById(id);
        assertNotNull(edit);
        edit.setText(text);
    }

    /** A phone number no other test in this JVM used (the stand-in is shared). */
    static String freshPhone() {
        // Microseconds from nanoTime are taken modulo 10^10, zero-padded to ten digits, and
        // prefixed with 1 to make eleven. nanoTime 123456789012345 gives 123456789012 µs, then
        // 3456789012, then "13456789012". Two calls within one microsecond give the same number.
        return "1" + String.format("%010d", (System.nanoTime() / 1000) % 10_000_000_000L);
    }

    /** Login → "register" → QR scan → phone, SMS code, password → the bind screen. */
    static void register(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        accountForm(login).findViewById(R.id.tv_fast_register).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        // RegisterActivity starts the QR scanner itself when created. As on the lock tab, the
        // started-list copy is drained next so later reads see the following screen.
        ShadowActivity.IntentForResult scan = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(ScanLockerQrcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(reg).getNextStartedActivity(); // the same scanner start, from the started list
        // Returns RESULT_OK with the card under "qrinfo", the extra the register screen reads, and
        // the screen stays open to take the phone.
        shadowOf(reg).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qrinfo", QR_CARD));
        assertTrue(!reg.isFinishing());

        View root = reg.getWindow().getDecorView();
        type(root, R.id.editMobilePhone, phone);
        // The get-code button is checked as enabled after the phone is typed, so a rejected number
        // fails here instead of timing out in await.
        assertTrue(root.findViewById(R.id.btnGetCheckcode).isEnabled());
        root.findViewById(R.id.btnGetCheckcode).performClick();
        // lastCode is null until the server has issued a code for this phone, which keeps await
        // polling.
        String code = await("the SMS code", () -> SERVER.lastCode(phone));

        type(root, R.id.editCheckcode, code);
        type(root, R.id.editPassword, password);
        assertTrue(root.findViewById(R.id.btnReg).isEnabled());
        root.findViewById(R.id.btnReg).performClick();
        Intent bind = awaitStarted(reg);
        assertEquals(QruserBindActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen's "regJson" extra must carry the registered phone.
        assertTrue(bind.getStringExtra("regJson").contains(phone));
    }

    static View accountForm(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountLoginFragment) {
                return f.getView();
            }
        }
        // Thrown as an AssertionError, so a missing tab shows as a test failure.
        throw new AssertionError("no AccountLoginFragment on the login screen");
    }

    /** Logs in on the login screen's account tab; answers the started MainActivity intent. */
    static Intent login(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = accountForm(login);
        type(form, R.id.et_mobile_phone, phone);
        type(form, R.id.et_password, password);
        // The button is checked as clickable first, so an unclickable button fails here rather
        // than as a timeout in awaitStarted.
        assertTrue(form.findViewById(R.id.btn_login).isClickable());
        form.findViewById(R.id.btn_login).performClick();
        Intent main = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
