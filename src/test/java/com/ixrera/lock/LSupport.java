/*
 * Base class for the screen tests, holding the shared backend, the per-test setup and the static
 * helpers. SERVER is one backend for the whole JVM. Before each test, freshStart resets the device
 * id, points RetrofitClient at the ym.api.base system property and logs out, and after each test
 * the login is cleared again. await is the one waiting primitive: it steps the main looper and
 * polls a probe, and awaitStarted, call and the setup helpers build on it. register, login,
 * addHome and addLock send the app's own request classes, so data is set up through the same
 * network path the screens use.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.api.home.EditHomeRequest;
import app.api.home.LockAddRequest;
import app.api.home.LoginRequest;
import app.api.home.PhoneVerificationRequest;
import app.api.home.RegisterRequest;
import app.data.GlobalParams;
import app.net.EmptyObserver;
import backend.BackendServer;
import app.net.RetrofitClient;
import io.reactivex.Observer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the L tests share: the stand-in (L's client pointed at it before each test), waiting, and L's own requests. */
public abstract class LSupport {

    /**
     * Set once when the class loads. An IOException there becomes ExceptionInInitializerError, so
     * no subclass test runs without a backend.
     */
    static final BackendServer SERVER;

    static {
        try {
            SERVER = BackendServer.shared();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The host's part, as before a fresh start: the device's ANDROID_ID (null under Robolectric, set
     * on a phone), from which YMApp makes its device id; L's client pointed at the stand-in (YMApp
     * reads the setting once per process, and the first Application of this JVM may have started
     * before the stand-in); nobody logged in.
     */
    @Before
    public void freshStart() {
        // A fixed ANDROID_ID is stored first because initDeviceToken derives the device id from
        // it. The previous id is blanked before initDeviceToken runs again, and the logout runs
        // last so nobody is logged in once setup ends.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        GlobalParams.getInstance().setDeviceId("");
        YMApp.initDeviceToken();
        pointClientAtStandIn();
        GlobalParams.getInstance().logout();
    }

    /**
     * L's client pointed at the stand-in: YMApp reads the setting once per process, and the first
     * Application of this JVM may have started before the stand-in.
     */
    public static void pointClientAtStandIn() {
        // instance is cleared so init starts from no client and uses the base URL from the
        // ym.api.base system property.
        RetrofitClient.instance = null;
        RetrofitClient.init(System.getProperty("ym.api.base"));
    }

    /** L's stored login outlives a Robolectric test here: leave nobody logged in for the next test. */
    @After
    public void logOutLocally() {
        GlobalParams.getInstance().logout();
    }

    /** Runs the main looper (50 ms a step) until the probe answers non-null / true, at most 10 s. */
    static <T> T await(String what, Callable<T> probe) throws Exception {
        // The 10 s limit is wall-clock time. Each pass advances the looper's clock by 50 ms and
        // runs what is due, then sleeps 20 ms of real time so background work such as network
        // calls can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T v = probe.call();
            // A probe may answer with an object or with a condition: null and Boolean.FALSE mean
            // not ready, and any other value, including true, ends the wait and is returned.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        // fail throws, so the return below is never reached.
        fail("timed out waiting for " + what);
        return null;
    }

    static Intent awaitStarted(Activity activity) throws Exception {
        // ShadowActivity.getNextStartedActivity removes the intent it returns, so each start is
        // returned once and a second call waits for a further start.
        return await("a started screen from " + activity.getClass().getSimpleName(),
                () -> shadowOf(activity).getNextStartedActivity());
    }

    static String freshPhone() {
        // The microsecond count modulo 10^10 is zero-padded to ten digits after a leading 1,
        // giving 11 digits. For example, 1234567890123456 ns becomes 1234567890123 µs, then
        // 4567890123, then "14567890123".
        return "1" + String.format("%010d", (System.nanoTime() / 1000) % 10_000_000_000L);
    }

    /** A screen class by name: the L screens join the build as they compile. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screen(String name) {
        // Loading the class by name lets a test reach a screen it has no compile-time reference
        // to. An unknown name fails as an assertion that carries the name.
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build (it does not compile yet)", e);
        }
    }

    static <T> AutoDisposeConverter<T> unbound() {
        // The UNBOUND scope never disposes, so a request keeps running regardless of any
        // activity's lifecycle.
        return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
    }

    /** Sends one of L's requests and waits for its answer on the main thread. */
    static ApiResponse call(String what, java.util.function.Function<Observer<ApiResponse>, app.net.RequestHolder<ApiResponse>> make) throws Exception {
        // Holds either the ApiResponse or the Throwable and stays null until one arrives; await
        // polls it through got::get.
        AtomicReference<Object> got = new AtomicReference<>();
        make.apply(new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse r) {
                got.set(r);
            }

            @Override
            public void onError(Throwable e) {
                got.set(e);
            }
        }).execute();
        // An error becomes an AssertionError with the cause attached. A response whose ret is not
        // Message.ok fails with its obj in the message, so only successful answers are returned.
        Object r = await(what, got::get);
        if (r instanceof Throwable) {
            throw new AssertionError(what + " failed", (Throwable) r);
        }
        ApiResponse response = (ApiResponse) r;
        assertEquals(what + ": " + response.getObj(), Message.ok, response.getRet());
        return response;
    }

    /** The app's own register requests (the SMS code step, then the new user), as L's register screens send them. */
    static void register(String phone, String password) throws Exception {
        // The SMS-code request must come first: SERVER records a code for the phone, lastCode is
        // polled until it has one, and the register request sends that code back.
        call("SMS code", o -> new PhoneVerificationRequest(phone, "dev-1", "1.0", false, true, 0, o, unbound()));
        String code = await("the SMS code", () -> SERVER.lastCode(phone));
        call("register", o -> new RegisterRequest(phone, code, password, "dev-1", o, unbound()));
    }

    /** Logs in through L's login request and keeps the login as the login screen does. */
    static void login(String phone, String password) throws Exception {
        ApiResponse r = call("login", o -> new LoginRequest(phone, password, null, "dev-1", "1.0", o, unbound()));
        // The parsed login is saved in GlobalParams, where addHome and addLock later read the
        // device, session and user ids.
        GlobalParams.saveLoginData(LoginData.parse(r.getObj()));
    }

    /**
     * Opens L's main screen as after a login (storage allowed when it asks); a new user first saves a
     * profile on the screen it opens, which brings the main screen back.
     */
    public static Activity openMain() throws Exception {
        // Storage is granted before MainActivity starts so its permission check already passes. A
        // new user is expected: the first MainActivity must start RegConfigActivity, and btnFinish
        // there must start MainActivity again. The second MainActivity, built from that intent, is
        // the one returned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity first = Robolectric.buildActivity(screen("com.ixrera.lock.module.main.MainActivity")).setup().get();
        Intent toConfig = awaitStarted(first);
        assertEquals("com.ixrera.lock.module.reg.cfg.RegConfigActivity", toConfig.getComponent().getClassName());
        Activity config = Robolectric.buildActivity(screen(toConfig.getComponent().getClassName()), toConfig).setup().get();
        config.findViewById(R.id.btnFinish).performClick();
        Intent toMain = awaitStarted(config);
        assertEquals("com.ixrera.lock.module.main.MainActivity", toMain.getComponent().getClassName());
        return Robolectric.buildActivity(screen(toMain.getComponent().getClassName()), toMain).setup().get();
    }

    /** Adds a home through L's editHome request; answers it as the backend returns it. */
    public static Home addHome(String alias) throws Exception {
        GlobalParams g = GlobalParams.getInstance();
        // Needs a prior login, since the device, session and user ids come from GlobalParams.
        ApiResponse r = call("add home", o -> new EditHomeRequest(g.getDeviceId(), g.getSessionId(), g.getUserId(), alias, o, unbound()));
        return Home.parse(r.getObj());
    }

    /** Binds a lock to a home through L's add-lock request. */
    public static void addLock(Home home, String lockName, String serial) throws Exception {
        GlobalParams g = GlobalParams.getInstance();
        // The home passed in must be one returned by addHome, because the request sends it along
        // with the lock name and serial.
        call("add lock", o -> new LockAddRequest(g.getDeviceId(), g.getSessionId(), g.getUserId(), home, lockName, serial,
                null, 0, 1, o, unbound()));
    }

    /** Taps the view as a user does: it shows and has a size; ButterKnife takes one click per frame. */
    public static void tap(View view) {
        // Idling first runs pending layout and posted work, so isShown and the size reflect the
        // current frame. A hidden or zero-sized view fails the test instead of being clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " shows", view.isShown());
        assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Whether a visible text under this view holds the text. */
    public static boolean shows(View view, String text) {
        // The recursion stops at any view that is not VISIBLE, so text under a hidden or gone
        // parent never counts. A TextView matches when its text contains the given text as a
        // substring.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final String LOGIN = "com.ixrera.lock.module.login.LoginActivity";

    private static View passwordForm(FragmentActivity login) {
        // Picks the user-id form out of all the fragments the login screen holds, by simple class
        // name; its root view is where the fields are looked up.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("UseridLoginFragment")) {
                return f.getView();
            }
        }
        throw new AssertionError("no UseridLoginFragment on L's login screen");
    }

    /** Types the phone and password on L's login screen (user-id tab) and taps login; returns the screen. */
    public static FragmentActivity typeAndLogin(String phone, String password) {
        FragmentActivity login = (FragmentActivity) Robolectric.buildActivity(screen(LOGIN)).setup().get();
        View form = passwordForm(login);
        ((EditText) form.findViewById(R.id.editMobilePhone)).setText(phone);
        ((EditText) form.findViewById(R.id.editPassword)).setText(password);
        // The form must enable login once both fields hold text, as a user needs before tapping.
        assertTrue("login enabled for a phone and a password", form.findViewById(R.id.btnLogin).isEnabled());
        form.findViewById(R.id.btnLogin).performClick();
        return login;
    }
}
