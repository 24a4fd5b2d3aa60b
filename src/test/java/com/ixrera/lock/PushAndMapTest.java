/*
 * Checks the app's push and map wiring under Robolectric. The push tests fake the maker through
 * Build.MANUFACTURER, leave the login's push settings in GlobalParams with loggedIn, call
 * YMApp.initPush or initMpush, and idle the main looper. They then count the register-token
 * broadcasts that countLocal listens for, with the counter registered before the init call. The
 * notification tests hand a vendor receiver a clicked-notification intent naming a screen under
 * "v" and check that screen starts. The map tests set a last GPS fix with lastFixAtThePlatform,
 * wait in addressShown for the geocoded address, and read what the screens return on back.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.house_source_release.map.MapActivity;
import com.ixrera.xiaoyu.ui.house_source_release.release_map.ReleaseMapActivity;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ralbedex.entity.AppMessageData;
import com.ty.lsfb.push.mpush.android.Mpush;
import com.ty.lsfb.push.mpush.notification.VivoPushReceiver;
import com.ty.lsfb.push.mpush.notification.XiaomMessageReceiver;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import app.data.CacheManager2;
import app.data.GlobalParams;
import backend.BackendServer;

/**
 * YMApp starts under Robolectric, a vendor push registration hands its token to the app
 * (stored, then mpush started and the register broadcast sent), and the Baidu map screen opens at
 * the platform's position and names it through the geocoder.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndMapTest {

    /**
     * One shared backend per class load; its base URL becomes the mpush server address in
     * loggedIn.
     */
    private static final BackendServer BACKEND;

    static {
        try {
            BACKEND = BackendServer.shared();
        } catch (Exception e) {
            // A failure to start the backend stops the class from loading, instead of letting the
            // tests run without one.
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    public void onCreateSetsUpTheAppAndHuaweiPushHandsItsTokenToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The application Robolectric created is the one YMApp keeps, so YMApp's onCreate ran and
        // left a device id and version in GlobalParams.
        assertSame(app, YMApp.getInstance());
        assertFalse(TextUtils.isEmpty(GlobalParams.getInstance().getDeviceId()));
        assertFalse(TextUtils.isEmpty(GlobalParams.getInstance().getDeviceVersion()));

        // Registered before initPush because LocalBroadcastManager looks up receivers when a
        // broadcast is sent, so a later receiver would miss it.
        AtomicInteger registerBroadcasts = countLocal(app, "com.xiaoyu.intent.action.REG_DEV_TOKEN");
        loggedIn("13800000001");
        // Overwriting Build.MANUFACTURER makes initPush see a Huawei device; the Xiaomi test below
        // does the same with "Xiaomi".
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        YMApp.initPush();
        // Runs the work posted to the main thread, including LocalBroadcastManager's delivery,
        // which sendBroadcast posts rather than runs, so the counts below are final.
        shadowOf(Looper.getMainLooper()).idle();

        String token = GlobalParams.getInstance().getDeviceToken();
        assertFalse("the HMS token reached the app", TextUtils.isEmpty(token));
        assertTrue("mpush started with the token", Mpush.showStart.hasStarted());
        // Exactly one: the new token asks once to be registered.
        assertEquals("the app asks to register the new token", 1, registerBroadcasts.get());
    }

    @Test
    public void xiaomiPushHandsItsTokenToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger registerBroadcasts = countLocal(app, "com.xiaoyu.intent.action.REG_DEV_TOKEN");
        loggedIn("13800000002");
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        YMApp.initPush();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the MiPush registration id reached the app",
                TextUtils.isEmpty(GlobalParams.getInstance().getDeviceToken()));
        assertEquals(1, registerBroadcasts.get());
    }

    @Test
    public void aTappedVivoNotificationOpensTheScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // A clicked vivo event whose skip content is JSON with "v" set to the class name of the
        // screen to open.
        Intent tap = new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE)
                .putExtra(OpenClientPushMessageReceiver.EXTRA_EVENT, "notification_clicked")
                .putExtra("vivo_skip_content", "{\"v\":\"" + MessageCenterActivity.class.getName() + "\"}");
        new VivoPushReceiver().onReceive(app, tap);

        // getNextStartedActivity returns the intent the receiver started through the application
        // context.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aTappedXiaomiNotificationOpensTheScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // Xiaomi carries the same JSON under "message" in the mipush_extra bundle, with kind
        // message and event clicked.
        Bundle extra = new Bundle();
        extra.putString("message", "{\"v\":\"" + MessageCenterActivity.class.getName() + "\"}");
        Intent tap = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra("mipush_kind", "message").putExtra("mipush_event", "clicked")
                .putExtra("mipush_extra", extra);
        new XiaomMessageReceiver().onReceive(app, tap);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void mpushAsksToRegisterATokenOnlyWhenItIsNewAndPushIsSetUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The counter is cumulative over three calls. With no push settings (msgData null) it
        // stays 0. With settings and the registered token "token-2" equal to the current one, it
        // stays 0. With the registered "token-1" differing from the current "token-2", it becomes
        // 1, so the third call alone sent the broadcast.
        AtomicInteger registerBroadcasts = countLocal(app, "com.xiaoyu.intent.action.REG_DEV_TOKEN");
        GlobalParams.getInstance().setPhone("13800000003");
        GlobalParams.getInstance().setDeviceToken("token-2");
        GlobalParams.getInstance().setMsgData(null);
        YMApp.initMpush(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no push settings from the login: nothing starts", 0, registerBroadcasts.get());

        loggedIn("13800000003");
        CacheManager2.getInstance().setRegDeviceToken("token-2");
        YMApp.initMpush(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the token is registered already", 0, registerBroadcasts.get());

        CacheManager2.getInstance().setRegDeviceToken("token-1");
        YMApp.initMpush(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a new token is registered", 1, registerBroadcasts.get());
    }

    @Test
    public void releaseMapOpensAtThePlatformPositionAndNamesIt() throws Exception {
        lastFixAtThePlatform();

        Activity map = Robolectric.buildActivity(ReleaseMapActivity.class).setup().get();
        assertTrue("the geocoded address is shown", addressShown(map));

        // Back must end the screen with RESULT_OK and the fix's coordinates and a city, within
        // 1e-6 degrees.
        map.onBackPressed();
        ShadowActivity shadow = shadowOf(map);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(22.5431, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(114.0579, result.getDoubleExtra("longitude", 0), 1e-6);
        assertNotNull(result.getStringExtra("city"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void aPointPannedToOnTheMapPickerStaysChosenWhileNewFixesArrive() throws Exception {
        LocationManager lm = lastFixAtThePlatform();

        MapActivity picker = Robolectric.buildActivity(MapActivity.class).setup().get();
        assertTrue("the geocoded address is shown", addressShown(picker));
        // getLatitude reads the screen's chosen point, which starts at the first fix.
        assertEquals("the first fix centres the map", 22.5431, picker.getLatitude(), 1e-6);

        MapView mapView = picker.findViewById(R.id.map_view);
        // A drag from (100,100) to (300,400) over 100 ms pans the map; the chosen point must then
        // differ from the fix by more than 1e-4 degrees of latitude.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 400, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 400, 0));
        double chosenLatitude = picker.getLatitude();
        double chosenLongitude = picker.getLongitude();
        assertTrue("the pan chose another point", Math.abs(chosenLatitude - 22.5431) > 1e-4);

        // The new fix at 22.5440, 114.0590 carries a wall time and elapsed realtime 5 s ahead, so
        // it is later than the first fix.
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(22.5440);
        moved.setLongitude(114.0590);
        moved.setTime(System.currentTimeMillis() + 5000);
        moved.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + 5_000_000_000L);
        shadowOf(lm).simulateLocation(moved);
        MyLocationData dot = null;
        // Polls up to 300 times, idling and sleeping 10 ms each (about 3 s), until the map's
        // location layer holds the new latitude; getLocationData is reached by name through
        // reflection.
        for (int i = 0; i < 300 && (dot == null || dot.latitude != 22.5440); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            dot = ReflectionHelpers.callInstanceMethod(mapView.getMap(), "getLocationData");
        }
        assertEquals("the new fix reached the location layer", 22.5440, dot.latitude, 1e-9);

        // The result holds the panned point, not the new fix: a fix moves the location dot but not
        // the chosen point.
        picker.findViewById(R.id.img_back).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(chosenLatitude, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(chosenLongitude, result.getDoubleExtra("longitude", 0), 1e-9);
    }

    /** Location allowed, and the phone's last GPS fix at the platform (22.5431, 114.0579); its location manager. */
    private static LocationManager lastFixAtThePlatform() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the screens may read the position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // As the last known GPS location, the fix is there when a screen starts, before any update
        // arrives.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return lm;
    }

    /** Whether the map screen comes to show the geocoded address of its point. */
    private static boolean addressShown(Activity map) throws InterruptedException {
        EditText address = map.findViewById(R.id.et_search);
        // Up to 300 rounds of idling plus 10 ms, ending early once the field has text; false if
        // the address never came.
        for (int i = 0; i < 300 && address.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return address.getText().length() > 0;
    }

    /** What the login leaves for the push start: the phone and the push settings. */
    private static void loggedIn(String phone) {
        // The phone and push settings are what initMpush needs to start; without them, as the test
        // above shows, nothing is registered.
        GlobalParams.getInstance().setPhone(phone);
        AppMessageData msg = new AppMessageData();
        msg.setMessage_m_app_id("2882303761517000000");
        msg.setMessage_m_app_key("5401700000000");
        msg.setMessage_mpush_app_id("ixrera");
        msg.setMessage_mpush_public_key("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK");
        // The push server address sits under the shared backend's base URL.
        msg.setMessage_mpush_url(BACKEND.baseUrl() + "push/server");
        GlobalParams.getInstance().setMsgData(msg);
    }

    private static AtomicInteger countLocal(Context context, String action) {
        // Each broadcast with this action delivered to the receiver adds one to the returned
        // counter.
        AtomicInteger count = new AtomicInteger();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                count.incrementAndGet();
            }
        }, new IntentFilter(action));
        return count;
    }
}
