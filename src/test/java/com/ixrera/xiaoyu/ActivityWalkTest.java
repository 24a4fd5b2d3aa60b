package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.lock.model.entity.StarLevelItem;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.company.register.RegisterCompanyActivity;
import com.ixrera.lock.module.house.nedit.HouseNeditActivity;
import com.ixrera.lock.module.house.npreview.HouseNPreviewActivity;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.ui.login.GlobalLoginActivity;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.house.City;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.api.ApiService;
import app.api.home.EditPersonRequest;
import app.data.GlobalParams;
import app.data.HomeDataStore;
import app.net.RetrofitClient;
import com.ixrera.lock.LSupport;
import app.util.JsonUtils;
import backend.BackendServer;

/**
 * Every Activity the manifest declares is in the build and opens under Robolectric,
 * inflates its layout and binds its views (ButterKnife's *_ViewBinding and the findViewById casts
 * run in onCreate, so a missing id or a wrong view type throws there).
 * It opens them on a phone of 360x640 dp, where every shown control a user taps or types
 * in has a size, a clickable text has a word, a hint or a background, and a list's rows have a height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ActivityWalkTest {

    static {
        try {
            BackendServer.shared();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The extras an Activity reads as required input when it starts (by class name). */
    private static final Map<String, Consumer<Intent>> EXTRAS = new HashMap<>();

    /** Activities with no layout of their own: checked to open without error only. */
    private static final Map<String, String> NO_LAYOUT = new HashMap<>();

    /** Activities that can't open here, with the reason. */
    private static final Map<String, String> OUT_OF_REACH = new HashMap<>();

    static {
        NO_LAYOUT.put("com.ty.lsfb.push.mpush.notification.HuaweiPushActivity",
                "trampoline: opens the screen named in the push message's \"v\" and finishes");
        NO_LAYOUT.put("com.ixrera.xiaoyu.wxapi.WXPayEntryActivity",
                "WeChat's pay callback: hands the answer's code to the pay screen and finishes");
        EXTRAS.put("com.ty.lsfb.push.mpush.notification.HuaweiPushActivity", intent -> intent.setData(
                Uri.parse("ixrera://push?message=" + Uri.encode("{\"v\":\"com.ixrera.xiaoyu.ui.splash.SplashActivity\"}"))));
        OUT_OF_REACH.put("com.ixrera.lock.module.bluetooth.connect.BluetoothConnectActivity",
                "a device: connects to the Bluetooth lock the scan screen found (BtDevice) through the bound BLE service");
        OUT_OF_REACH.put("com.ixrera.xiaoyu.ui.unlock.unlockpeople.modify.ModifyUnlockPeopleActivity",
                "unfinished in the first commit: setContentView() returns 0 (no layout) and nothing opens it");
    }

    private HomeLock lock;

    /** The walk runs as a logged-in user with a home and a lock, as the screens are reached. */
    @Before
    public void logIn() throws Exception {
        LSupport.pointClientAtStandIn();
        StandInUser account = new StandInUser(BackendServer.shared(), "walk-pass-1");
        // the user's own profile (the primary person), as sign-up's nickname screen makes it
        // (RegConfigPresenter.saveUserConfig) and the lock screens then read as the user's person
        Person own = new Person();
        own.setPrimaryPhone(account.phone);
        own.setAlias("Walker");
        own.setName("Walk Tester");
        own.setPersonId(-1L);
        EditPersonData edit = new EditPersonData();
        edit.setPrimary(1);
        edit.setPersonInfo(own);
        ApiResponse made = RetrofitClient.create(ApiService.class).editPerson(new EditPersonRequest(
                GlobalParams.getInstance().getDeviceId(), account.sessionId, "", edit, null, null).parts).blockingFirst();
        assertEquals(made.getObj(), Message.ok, made.getRet());
        long homeId = account.addHome("Walk home", "1 Walk Street");
        account.addLock(homeId, "SN" + account.phone, "Walk door");
        LoginData data = LoginData.parse(account.loginJson());
        data.setUserName(account.phone);
        data.setPassword(account.passwordHash);
        // what the two login screens do with the answer
        GlobalParams.saveLoginData(data);
        Robolectric.buildActivity(GlobalLoginActivity.class).setup().get().loginResponseEvent(data);
        // and what L's lock page keeps of it (LockDevicePresenter.saveLoginData)
        HomeDataStore.getInstance().addHomes(data.getHomeList());
        HomeDataStore.getInstance().addBindingInfo(data.getSmartLockBindingInfo());
        HomeDataStore.getInstance().putPeople(data.getPersonList());
        lock = data.getHomeList().get(0).getLocks().get(0);
        // the lock screens get the lock they were opened for, under their own keys
        lockExtra("com.ixrera.xiaoyu.ui.unlock.unlockstatus.UnlockStatusActivity", "ToHouseLock");
        lockExtra("com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo.LockWarningInfoActivity", "ToHouseLock");
        lockExtra("com.ixrera.xiaoyu.ui.unlock.activity.record.UnlockRecordActivity", "homeLock");
        lockExtra("com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementActivity", "homeLock");

        // the L lock screens get the home, its lock and the lock's info as the lock page loads it
        // (queryLocksAndPeople for the home), as JSON, under the keys their openers use
        Home home = data.getHomeList().get(0);
        Map<String, String> query = new HashMap<>();
        query.put("deviceid", GlobalParams.getInstance().getDeviceId());
        query.put("sessionId", GlobalParams.getInstance().getSessionId());
        query.put("operatorId", GlobalParams.getInstance().getUserId());
        query.put("homeId", "" + home.getId());
        SmartLockBindingInfo binding = SmartLockBindingInfo.parse(RetrofitClient.create(ApiService.class)
                .queryLocksAndPeople(query).blockingFirst().getObj());
        SmartLock smartLock = binding.getBindingInfoList().get(0).getLock();
        Person me = GlobalParams.getInstance().getPerson();
        String homeJson = JsonUtils.toJson(home);
        String homeLockJson = JsonUtils.toJson(lock);
        String smartLockJson = JsonUtils.toJson(smartLock);
        // LockMainActivity / AppNavigator.openLockAdd
        EXTRAS.put("com.ixrera.lock.module.lock.add.LockAddActivity", intent -> intent
                .putExtra("smartLock", smartLockJson).putExtra("home", homeJson).putExtra("homeLock", homeLockJson));
        // LockAddActivity.openLockConfig (the add flow), here for the user's own person
        EXTRAS.put("com.ixrera.lock.module.lock.cfg.LockConfigActivity", intent -> intent
                .putExtra("person", JsonUtils.toJson(me)).putExtra("home", homeJson).putExtra("homeLock", homeLockJson)
                .putExtra("smartLock", smartLockJson).putExtra("lockerAdd", true));
        // LockMainActivity.toLockManagerInterface
        EXTRAS.put("com.ixrera.lock.module.lock.manager.LockManagerActivity", intent -> intent
                .putExtra("home", homeJson).putExtra("smartLock", smartLockJson));
        // LockManagerActivity.toManagerAddInterface: the lock info under "homeLock"
        EXTRAS.put("com.ixrera.lock.module.lock.manager.add.ManagerAddActivity", intent -> intent
                .putExtra("home", homeJson).putExtra("homeLock", smartLockJson));
        // LockMainActivity / ALockFragment.toLockMoreInterface
        EXTRAS.put("com.ixrera.lock.module.lock.more.LockMoreActivity", intent -> intent
                .putExtra("home", homeJson).putExtra("homeLock", homeLockJson).putExtra("smartLock", smartLockJson));
        // LockMainActivity.toLockNotificationsInterface
        EXTRAS.put("com.ixrera.lock.module.lock.notifications.LockNotificationsActivity", intent -> intent
                .putExtra("home", homeJson).putExtra("homeLock", homeLockJson));
        // LockerActivity.toFocusConfig (type 4: the focus settings for a person)
        EXTRAS.put("com.ixrera.lock.module.lock.notify.LockNotifyActivity", intent -> intent
                .putExtra("home", homeJson).putExtra("homeLock", homeLockJson)
                .putExtra("person", JsonUtils.toJson(me)).putExtra("type", 4));
        // AppNavigator.openLockRecord
        EXTRAS.put("com.ixrera.lock.module.lock.record.LockRecordActivity", intent -> intent
                .putExtra("home", homeJson).putExtra("smartLock", smartLockJson));
        // AppNavigator.openLockTemp
        EXTRAS.put("com.ixrera.lock.module.lock.temp.LockTempActivity", intent -> intent
                .putExtra("home", homeJson).putExtra("homeLock", homeLockJson).putExtra("smartLock", smartLockJson)
                .putExtra("bindingLockTempPasswdList", binding.getBindingInfoList().get(0).getTempPasswdInfo() == null
                        ? "" : JsonUtils.toJson(binding.getBindingInfoList().get(0).getTempPasswdInfo())));
        // nothing opens it; it reads the lock as L's lock pages pass theirs (AppNavigator.openLockMain)
        // and hands it on to its editor the same way
        EXTRAS.put("com.ixrera.lock.module.house.npreview.HouseNPreviewActivity", intent -> intent.putExtra("ymLock",
                JsonUtils.toJson(new YMLock(home, lock, binding.getBindingInfoList().get(0), binding.getPeople()))));
        // LocksFragment / HouseFragment → AppNavigator.openLockMain
        EXTRAS.put("com.ixrera.lock.module.lock.main.LockMainActivity", intent -> intent.putExtra("ymLock",
                JsonUtils.toJson(new YMLock(home, lock, binding.getBindingInfoList().get(0), binding.getPeople()))));
        // LockerListActivity.onItemClick / AppNavigator.openLocker: an unlock person of the lock; the
        // walk's lock has no binding yet, so the user's own person without one (the screen reads
        // the binding only when there is one)
        String unlockerJson = JsonUtils.toJson(new UnlockerPerson(me, null));
        EXTRAS.put("com.ixrera.lock.module.lock.locker.LockerActivity", intent -> intent
                .putExtra("unlockerPerson", unlockerJson).putExtra("home", homeJson)
                .putExtra("homeLock", homeLockJson).putExtra("smartLock", smartLockJson));
        // LockAddActivity.openQrInfo: the person the scanner found and its QR code's text
        QRInfo qrInfo = new QRInfo();
        qrInfo.setPersonId((int) me.getPersonid());
        EXTRAS.put("com.ixrera.lock.module.lock.qrinfo.LockQRInfoActivity", intent -> intent
                .putExtra("person", JsonUtils.toJson(me)).putExtra("qrinfo", JsonUtils.toJson(qrInfo)));
        // InlandCardFragment.submitSearch (home type 1): the search as the explore card fills it in
        EXTRAS.put("com.ixrera.lock.module.house.nsearch.SearchHomeNetActivity", intent -> {
            HotelSearchEntity search = new HotelSearchEntity();
            search.setCityName("Changsha");
            City city = new City();
            city.setCity_code(430100L);
            city.setCity_name("Changsha");
            search.setCity(city);
            RangeDate stay = new RangeDate();
            Calendar c = Calendar.getInstance();
            stay.setStartYear(c.get(Calendar.YEAR));
            stay.setStartMonth(c.get(Calendar.MONTH) + 1);
            stay.setStartDay(c.get(Calendar.DAY_OF_MONTH));
            c.add(Calendar.DAY_OF_YEAR, 1);
            stay.setEndYear(c.get(Calendar.YEAR));
            stay.setEndMonth(c.get(Calendar.MONTH) + 1);
            stay.setEndDay(c.get(Calendar.DAY_OF_MONTH));
            search.setRangDate(stay);
            StarLevelItem star = new StarLevelItem();
            star.setId(0);
            star.setName(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.star_level)[0]);
            search.setStarLevel(star);
            search.setSearchKey("");
            intent.putExtra("hotelSearch", JsonUtils.toJson(search));
        });
        // InlandCardFragment.submitSearch (home type 0): the same search opens the hotel search
        Consumer<Intent> searchExtras = EXTRAS.get("com.ixrera.lock.module.house.nsearch.SearchHomeNetActivity");
        EXTRAS.put("com.ixrera.lock.module.hotel.search.SearchHotelActivity", searchExtras);
        Intent searched = new Intent();
        searchExtras.accept(searched);
        String searchJson = searched.getStringExtra("hotelSearch");
        RangeDate stay = JsonUtils.fromJson(searchJson, HotelSearchEntity.class).getRangDate();
        // a hotel with a room in the search's city, as the backend's own site adds them, and a flat
        // to let there, as the house screens save it (addOrUpdateHomeNetInformation)
        BackendServer server = BackendServer.shared();
        long hotelId = server.addHotel("{\"hotelName\":\"Walk Inn\",\"cityId\":430100,\"address\":\"2 Walk Street\"}");
        long premisesId = server.addPremises(hotelId, "{\"roomNumber\":\"101\",\"roomTypeId\":1,\"roomPrice\":100,\"deposit\":50}");
        ApiService api = RetrofitClient.create(ApiService.class);
        Map<String, String> rooms = new HashMap<>(query);
        rooms.put("hotelid", "" + hotelId);
        rooms.put("premisesid", "" + premisesId);
        String hotelJson = JsonUtils.toJson(api.loadHotelInformation(rooms).blockingFirst().getObj());
        String premisesJson = JsonUtils.toJson(api.queryHotelPremisesBy(rooms).blockingFirst().getObj());
        Map<String, String> flat = new HashMap<>(query);
        flat.put("param", "{\"homeName\":\"Walk flat\",\"cityId\":430100,\"address\":\"3 Walk Street\","
                + "\"communityName\":\"Walk Gardens\",\"homeArea\":40,\"homeTypeId\":1,\"homeConfigIds\":\"1,2\",\"price\":120}");
        String flatJson = JsonUtils.toJson(api.addOrUpdateHomeNetInformation(flat).blockingFirst().getObj());
        // SearchHotelActivity's hit row, then HotelRoomActivity.toPreOrder
        EXTRAS.put("com.ixrera.lock.module.hotel.room.HotelRoomActivity", intent -> intent
                .putExtra("hotelInformation", hotelJson).putExtra("hotelSearch", searchJson));
        EXTRAS.put("com.ixrera.lock.module.hotel.order.HotelOrderActivity", intent -> intent.putExtra("hotelPremises", premisesJson)
                .putExtra("hotelInformation", hotelJson).putExtra("hotelSearch", searchJson));
        // SearchHomeNetActivity's hit row, then HomeNetRoomActivity.toPreOrder
        EXTRAS.put("com.ixrera.lock.module.house.nroom.HomeNetRoomActivity", intent -> intent
                .putExtra("homeNetInformation", flatJson).putExtra("hotelSearch", searchJson));
        EXTRAS.put("com.ixrera.lock.module.house.norder.HomeNetOrderActivity", intent -> intent
                .putExtra("homeNetInformation", flatJson).putExtra("hotelSearch", searchJson));
        // HotelMyorderActivity's order row (loadAppOrderList) for the user's paid one-room booking
        // there: the row opens HotelMyOrderDetailsActivity, its cancel HotelMyOrderCancelActivity
        HotelOrder booking = new HotelOrder();
        booking.setHotelId(hotelId);
        booking.setPremisesId(premisesId);
        booking.setGuestName("Walk Tester");
        booking.setGuestIdCardNo("110101199001011234");
        booking.setGuestPhone(account.phone);
        booking.setCheckinStartTime(stay.getStartYearMonthDay());
        booking.setCheckinEndTime(stay.getEndYearMonthDay());
        booking.setPaymentAmount(100);
        Map<String, String> order = new HashMap<>(rooms);
        order.put("roomtypeid", "1");
        order.put("roomPrice", "100");
        order.put("param", JsonUtils.toJson(Collections.singletonList(booking)));
        String code = api.addHotelOrder(order).blockingFirst().getObj().get(0).getOrderCode();
        server.setOrderPaid(code);
        Map<String, String> paid = new HashMap<>(query);
        paid.put("orderCode", code);
        api.loadPaymentResult(paid).blockingFirst();
        Map<String, String> orders = new HashMap<>(query);
        orders.put("currentPageNum", "1");
        orders.put("pageSize", "15");
        String orderRowJson = JsonUtils.toJson(api.loadAppOrderList(orders).blockingFirst().getObj().getData().get(0));
        EXTRAS.put("com.ixrera.lock.module.hotel.myorder.details.HotelMyOrderDetailsActivity", intent -> intent
                .putExtra("AllOrderList", orderRowJson));
        EXTRAS.put("com.ixrera.lock.module.hotel.myorder.cancel.HotelMyOrderCancelActivity", intent -> intent
                .putExtra("AllOrderList", orderRowJson));
    }

    private void lockExtra(String activity, String key) {
        EXTRAS.put(activity, intent -> {
            Bundle bundle = new Bundle();
            bundle.putString(key, ObjectSerialize.serialize(lock));
            intent.putExtra("bundle", bundle);
        });
    }

    @Test
    public void everyDeclaredActivityInflatesAndBindsItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue("the manifest declares activities", declared != null && declared.length > 0);

        List<String> failures = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : declared) {
            if (OUT_OF_REACH.containsKey(info.name)) {
                System.out.println("out of reach: " + info.name + " (" + OUT_OF_REACH.get(info.name) + ")");
                continue;
            }
            Class<? extends Activity> type;
            try {
                type = Class.forName(info.name).asSubclass(Activity.class);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                failures.add(info.name + ": declared, but not in the build");
                continue;
            }
            Intent intent = new Intent(app, type);
            Consumer<Intent> extras = EXTRAS.get(info.name);
            if (extras != null) {
                extras.accept(intent);
            }
            ActivityController<? extends Activity> controller = null;
            try {
                controller = Robolectric.buildActivity(type, intent).setup();
                // the screens post their first load 500 ms after opening: let it run while open
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                // and let its backend answers land while it is open
                for (int i = 0; i < 5; i++) {
                    Thread.sleep(40);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                Activity activity = controller.get();
                if (NO_LAYOUT.containsKey(info.name)) {
                    opened++;
                    continue;
                }
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content == null || content.getChildCount() == 0) {
                    failures.add(info.name + ": no layout inflated"
                            + (activity.isFinishing() ? " (finished at start)" : ""));
                } else {
                    opened++;
                    for (String fault : untappable(activity.getWindow().getDecorView())) {
                        failures.add(info.name + ": " + fault);
                    }
                }
            } catch (Throwable t) {
                failures.add(info.name + ": " + describe(t));
            } finally {
                if (controller != null) {
                    try {
                        controller.pause().stop().destroy();
                        // what the closed screen still has posted runs now, not in the next screen
                        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
                    } catch (Throwable ignored) {
                        // only the opening is checked here
                    }
                }
            }
        }
        Collections.sort(failures);
        System.out.println("activities opened: " + opened + ", failed: " + failures.size());
        assertTrue(failures.size() + " faults on " + declared.length + " activities:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** A flat saved through the listing API with this param, as the logged-in user; the saved flat as JSON. */
    private static String savedFlat(String param) {
        Map<String, String> flat = new HashMap<>();
        flat.put("deviceid", GlobalParams.getInstance().getDeviceId());
        flat.put("sessionId", GlobalParams.getInstance().getSessionId());
        flat.put("operatorId", GlobalParams.getInstance().getUserId());
        flat.put("param", param);
        return JsonUtils.toJson(RetrofitClient.create(ApiService.class).addOrUpdateHomeNetInformation(flat).blockingFirst().getObj());
    }

    /** The listing editor opens on a saved flat (HouseNPreviewActivity.openEditor) and shows its area with the unit. */
    @Test
    public void listingEditorOpensOnASavedFlatWithItsArea() throws Exception {
        String flatJson = savedFlat("{\"homeName\":\"Edit flat\",\"cityId\":430100,\"address\":\"4 Walk Street\","
                + "\"communityName\":\"Walk Gardens\",\"homeArea\":40,\"homeTypeId\":1,\"homeConfigIds\":\"1,2\",\"price\":120}");
        Activity editor = Robolectric.buildActivity(HouseNeditActivity.class,
                new Intent().putExtra("homeNetInformation", flatJson)).setup().get();
        EditText area = ((InputValueView) editor.findViewById(R.id.houseArea)).getEdit();
        assertEquals("40m2", area.getText().toString());
    }

    /** The listing preview shows a flat's door number (its code, as the editor saves it) in the door-number row. */
    @Test
    public void listingPreviewShowsTheDoorNumber() throws Exception {
        savedFlat("{\"homeName\":\"Door flat\",\"code\":\"Room 301\",\"homeId\":" + lock.getHomeId()
                + ",\"lockId\":" + lock.getLockId() + ",\"homeTypeId\":1,\"homeConfigIds\":\"1,2\",\"price\":120}");
        Intent intent = new Intent();
        EXTRAS.get("com.ixrera.lock.module.house.npreview.HouseNPreviewActivity").accept(intent);
        HouseNPreviewActivity preview = Robolectric.buildActivity(HouseNPreviewActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && !"Door flat".contentEquals(preview.houseName.valueView.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("Door flat", preview.houseName.valueView.getText().toString());
        assertEquals("Room 301", preview.roomNum.valueView.getText().toString());
    }

    /** Saving a flat in the listing editor without retyping its door number keeps the door number. */
    @Test
    public void listingEditorKeepsTheDoorNumberOnSave() throws Exception {
        String flatJson = savedFlat("{\"homeName\":\"Door flat\",\"code\":\"Room 302\",\"communityName\":\"Walk Gardens\","
                + "\"homeArea\":40,\"homeTypeId\":1,\"homeConfigIds\":\"1,2\",\"price\":120}");
        HouseNeditActivity editor = Robolectric.buildActivity(HouseNeditActivity.class,
                new Intent().putExtra("homeNetInformation", flatJson)).setup().get();
        Object opened = editor.netInformation;
        editor.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < 200 && editor.netInformation == opened; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("the save answered", editor.netInformation != opened);
        assertEquals("Room 302", editor.netInformation.getCode());
    }

    /** The company registration's get-code button sends a check code to the typed phone and starts the countdown. */
    @Test
    public void companyRegistrationSendsACheckCode() throws Exception {
        String phone = "1" + String.format("%010d", (System.nanoTime() / 1000) % 10_000_000_000L);
        RegisterCompanyActivity register = Robolectric.buildActivity(RegisterCompanyActivity.class).setup().get();
        register.editMobilePhone.setText(phone);
        register.btnGetCheckCode.performClick();
        for (int i = 0; i < 200 && register.btnGetCheckCode.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("a code was sent to " + phone, BackendServer.shared().lastCode(phone) != null);
        assertTrue("the countdown runs", !register.btnGetCheckCode.isEnabled());
    }

    /** The shown controls under root that a user can't tap or read on the phone. */
    private static List<String> untappable(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, null, faults);
        return faults;
    }

    /**
     * clip: the part of the window that the view's non-scrolling ancestors show (null under a
     * scrolling one, where the user scrolls to it); a view with no size, or outside that part, or
     * under an ancestor with no size, can't be tapped.
     */
    private static void collect(View view, Rect clip, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        boolean noSize = bounds.isEmpty() || (clip != null && !Rect.intersects(clip, bounds));
        if (noSize && (view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton)) {
            faults.add(name(view) + " has no size on the screen (" + view.getWidth() + "x" + view.getHeight()
                    + " at " + at[0] + "," + at[1] + (clip == null ? "" : " in " + clip.toShortString()) + ")");
        }
        if (view instanceof TextView && (view.isClickable() || view.hasOnClickListeners())
                && TextUtils.isEmpty(((TextView) view).getText()) && TextUtils.isEmpty(((TextView) view).getHint())
                && view.getBackground() == null) {
            faults.add(name(view) + " is a clickable text with no text, hint or background");
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            RecyclerView list = (RecyclerView) view;
            if (noSize) {
                faults.add(name(view) + " holds " + list.getAdapter().getItemCount() + " items but has no size on the screen");
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).getHeight() == 0) {
                    faults.add(name(view) + " row " + i + " has no height");
                }
            }
        }
        if (view instanceof ViewGroup) {
            Rect shown = new Rect(bounds);
            if (noSize) {
                shown.setEmpty();
            } else if (clip != null) {
                shown.intersect(clip);
            }
            boolean scrolls = view.canScrollVertically(1) || view.canScrollVertically(-1)
                    || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), scrolls && !noSize ? null : shown, faults);
            }
        }
    }

    private static String name(View view) {
        String id = "(no id)";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generated) {
                id = "#" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + " " + id;
    }

    /** The exception and the app frames that threw it (deepest cause). */
    private static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder where = new StringBuilder();
        int frames = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            String c = e.getClassName();
            if ((c.startsWith("com.ixrera") || c.startsWith("app.") || c.startsWith("com.ralbedex"))
                    && !c.equals(ActivityWalkTest.class.getName()) && frames++ < 4) {
                where.append("\n      at ").append(e);
            }
        }
        if (frames == 0 && root.getStackTrace().length > 0) {
            where.append("\n      at ").append(root.getStackTrace()[0]);
        }
        return root.getClass().getSimpleName() + ": " + root.getMessage() + where;
    }
}
