package com.ralbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrera.xiaoyu.StandInUser;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.lock.fragment.LockContract;
import com.ixrera.xiaoyu.ui.lock.fragment.LockPresenter;
import com.ixrera.xiaoyu.ui.main.login.account.AccountLoginContract;
import com.ixrera.xiaoyu.ui.main.login.account.AccountLoginPresenter;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The com.ralbedex entities parse what the backend sends, through the presenters that
 * receive it (X's account login and lock list).
 */
@RunWith(RobolectricTestRunner.class)
public class EntityParseTest {

    /**
     * One backend for the whole class, from BackendServer.shared(); a failure to start it fails
     * class loading with ExceptionInInitializerError.
     */
    private static final BackendServer BACKEND;

    static {
        try {
            BACKEND = BackendServer.shared();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    public void loginAnswerAndHomeListParseWithTheirLocks() throws Exception {
        // the user, one home and two locks, as the app's register and add-lock screens make them
        StandInUser account = new StandInUser(BACKEND, "lock-pass-1");
        String phone = account.phone;
        // The alias has spaces on both ends; the login answer should carry it trimmed.
        long homeId = account.addHome("  Seaside flat ", "12 Harbour Road");
        account.addLock(homeId, "SN" + phone + "A", "Front door");
        account.addLock(homeId, "SN" + phone + "B", "Back door");

        // login answer through the account login presenter
        AtomicReference<LoginData> login = new AtomicReference<>();
        AccountLoginPresenter loginPresenter = new AccountLoginPresenter();
        // The view hands the presenter the already-hashed password as its password.
        loginPresenter.bindView(new LoginView(phone, account.passwordHash, login));
        loginPresenter.onRequestData();
        await(login);
        LoginData data = login.get();
        assertEquals(Message.ok, data.getRet());
        assertEquals(phone, data.getPhone());
        assertTrue(data.getUserId() > 0);
        assertNotNull(data.getSessionId());
        assertEquals(1, data.getHomeList().size());
        Home home = data.getHomeList().get(0);
        assertEquals(homeId, home.getId());
        assertEquals(data.getUserId(), home.getUserId());
        assertEquals("Seaside flat", home.getAlias()); // trimmed by normalize
        assertLocks(home, phone, homeId);
        // Besides homes, the login answer carries province and card-type lists. After login,
        // BaseApplication's card types must equal the answer's.
        assertTrue(data.getProvinceList().size() > 0);
        assertTrue(data.getPersonCardTypeList().size() > 0);
        assertEquals(data.getPersonCardTypeList(), BaseApplication.getInstance().getPersonCardTypes());

        // the lock list's home query, as the logged-in lock fragment sends it
        User user = new User();
        // Sets the current user and the saved credential from the login answer, the logged-in
        // state in which the lock fragment sends its home query.
        user.setUserId(data.getUserId());
        BaseApplication.getInstance().setCurrentUser(user);
        GlobalParams.saveLoginCredential(phone, data.getSessionId());
        AtomicReference<Home[]> homes = new AtomicReference<>();
        LockPresenter lockPresenter = new LockPresenter();
        lockPresenter.bindView(new LockView(homes));
        lockPresenter.onRequestData();
        await(homes);
        assertEquals(1, homes.get().length);
        assertEquals(homeId, homes.get()[0].getId());
        assertLocks(homes.get()[0], phone, homeId);
    }

    /** Callers wrap parseArray's result with Arrays.asList at once and null-check parse's. */
    @Test
    public void emptyOrBrokenAnswersParseToNoHomesAndNoLogin() {
        // Null, an empty string, the JSON literal null and malformed text must each give an empty
        // array from parseArray and null from both parse methods. The input is the assertion
        // message, so a failure names it.
        for (String answer : new String[]{null, "", "null", "{not json"}) {
            assertEquals(answer, 0, Home.parseArray(answer).length);
            assertNull(answer, Home.parse(answer));
            assertNull(answer, LoginData.parse(answer));
        }
    }

    /** The com.ralbedex date tools: the minute difference of two dates. */
    @Test
    public void twoDatesOneDayApartAre1440MinutesApart() {
        // One day is 24 × 60 = 1440 minutes.
        assertEquals(1440, DateTimeUtil.loadTimeDifferMinute("2026-03-01", "2026-03-02"));
    }

    /**
     * Each lock must belong to the home and have a positive id. The serial=name pairs are sorted,
     * so the order the backend sends them in doesn't matter.
     */
    private static void assertLocks(Home home, String phone, long homeId) {
        List<String> serials = new ArrayList<>();
        for (HomeLock lock : home.getLocks()) {
            assertEquals(homeId, lock.getHomeId());
            assertTrue(lock.getLockId() > 0);
            serials.add(lock.getSerialNumber() + "=" + lock.getName());
        }
        serials.sort(null);
        assertEquals(List.of("SN" + phone + "A=Front door", "SN" + phone + "B=Back door"), serials);
    }

    private static void await(AtomicReference<?> ref) throws InterruptedException {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about 5 s. Idling
        // delivers answers posted back to the main thread; if the reference is still null, the
        // assertion fails.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the presenter handed its view an answer", ref.get());
    }

    /**
     * Supplies the phone and hash to the login presenter and records the LoginData it gets. A
     * toast or error message throws AssertionError, so it fails the test.
     */
    private static final class LoginView implements AccountLoginContract.View {
        private final String phone;
        private final String passwordHash;
        private final AtomicReference<LoginData> out;

        LoginView(String phone, String passwordHash, AtomicReference<LoginData> out) {
            this.phone = phone;
            this.passwordHash = passwordHash;
            this.out = out;
        }

        @Override public String getMobilePhone() { return phone; }
        @Override public String getPassword() { return passwordHash; }
        @Override public String getDeviceVersion() { return "15"; }
        @Override public void loginResponse(LoginData loginData) { out.set(loginData); }
        @Override public void closeLoading() { }
        @Override public void showToastMsg(int msg) { throw new AssertionError("toast " + msg); }
        @Override public void showErrorMsg(int msg) { throw new AssertionError("error " + msg); }
        @Override public String getDeviceID() { return "device-1"; }
    }

    /**
     * Records the homes the lock presenter hands over; a toast or error message fails the test, as
     * in LoginView.
     */
    private static final class LockView implements LockContract.View {
        private final AtomicReference<Home[]> out;

        LockView(AtomicReference<Home[]> out) {
            this.out = out;
        }

        @Override public void responseData(Home[] homes) { out.set(homes); }
        @Override public void closeLoading() { }
        @Override public void showToastMsg(int msg) { throw new AssertionError("toast " + msg); }
        @Override public void showErrorMsg(int msg) { throw new AssertionError("error " + msg); }
        @Override public String getDeviceID() { return "device-1"; }
    }
}
