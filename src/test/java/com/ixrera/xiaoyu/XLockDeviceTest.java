package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.ui.lock_device.add_unlock_people.AddUnlockPeopleActivity;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo.LockWarningInfoActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.password.SetTemporaryPasswordActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.password.unbind.PasswordActivity;
import com.ixrera.xiaoyu.ui.unlock.adapter.UnlockTempPwdAdapter;
import com.ixrera.xiaoyu.ui.unlock.adapter.entity.WarningTypeSection;
import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.tools.ObjectSerialize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** X's lock device screen (a lock row's screen) and the screens it opens, for a user with two locks. */
@RunWith(RobolectricTestRunner.class)
public class XLockDeviceTest extends XSupport {

    private StandInUser user;
    private String serial;

    @Before
    public void loggedInOwnerOfTwoLocks() throws Exception {
        user = new StandInUser(SERVER, "secret12");
        long homeId = user.addHome("Flat", "1 Main Street");
        serial = "FR" + user.phone;
        user.addLock(homeId, serial, "Front door");
        user.addLock(homeId, "BK" + user.phone, "Back door");
        login(user.phone, "secret12");
    }

    /** Opens the front door's device screen with the extras the lock tab's row gives; waits for its people. */
    private DeviceManagementActivity openDeviceScreen() throws Exception {
        HomeLock lock = null;
        for (HomeLock l : LoginData.parse(user.loginJson()).getHomeList().get(0).getLocks()) {
            if (serial.equals(l.getSerialNumber())) lock = l;
        }
        Bundle bundle = new Bundle();
        bundle.putString("homeLock", ObjectSerialize.serialize(lock));
        DeviceManagementActivity device = Robolectric.buildActivity(DeviceManagementActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        SwipeRefreshLayout refresh = device.findViewById(R.id.refresh_layout);
        await("the lock's people", () -> !refresh.isRefreshing());
        return device;
    }

    @Test
    public void deviceScreenShowsItsUnlockPersonTilesAndThePlusTileOpensAddUnlockPeople() throws Exception {
        user.bindPerson(serial, "13700000001", "Ann");
        user.bindPerson(serial, "13700000002", "Ben");
        DeviceManagementActivity device = openDeviceScreen();
        RecyclerView tiles = device.findViewById(R.id.recycle_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            tiles.scrollToPosition(i); // one tile fills the row
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            names.add(((TextView) tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_name))
                    .getText().toString());
        }
        assertEquals(Arrays.asList("Ann", "Ben", ""), names); // the last one is the "+" tile

        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult add = shadowOf(device).getNextStartedActivityForResult();
        assertEquals(AddUnlockPeopleActivity.class.getName(), add.intent.getComponent().getClassName());
        Activity addScreen = Robolectric.buildActivity(AddUnlockPeopleActivity.class, add.intent).setup().get();
        assertFalse(addScreen.isFinishing());
    }

    @Test
    public void clearingALowBatteryAndAPryWarningClearsEachOnTheStandIn() throws Exception {
        SERVER.raiseWarning(serial, 1);
        SERVER.raiseWarning(serial, 3);
        DeviceManagementActivity device = openDeviceScreen();
        device.findViewById(R.id.ll_police_info).performClick();
        LockWarningInfoActivity warnings = Robolectric.buildActivity(LockWarningInfoActivity.class,
                shadowOf(device).getNextStartedActivity()).setup().get();
        RecyclerView list = warnings.findViewById(R.id.recycle_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<WarningTypeSection, ?> adapter = (BaseQuickAdapter<WarningTypeSection, ?>) list.getAdapter();
        await("both warnings", () -> headers(adapter).equals(Arrays.asList("低电量", "撬锁")));

        clear(list, "低电量");
        await("the low battery warning cleared", () -> headers(adapter).equals(Arrays.asList("撬锁")));
        Thread.sleep(600); // the screen takes one tap per 500 ms of wall-clock time
        clear(list, "撬锁");
        await("the pry warning cleared", () -> headers(adapter).isEmpty());
    }

    private static List<String> headers(BaseQuickAdapter<WarningTypeSection, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (WarningTypeSection s : adapter.getData()) if (s.isHeader) out.add(s.header);
        return out;
    }

    /** Taps "clear" on the section headed so, and confirms. */
    private static void clear(RecyclerView list, String header) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView type = list.getChildAt(i).findViewById(R.id.tv_lock_warning_type);
            if (header.equals(type.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.tv_lock_warning_clear).performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void twoTemporaryPasswordsSetOneAfterTheOtherAreBothListed() throws Exception {
        DeviceManagementActivity device = openDeviceScreen();
        device.findViewById(R.id.ll_temporary_password).performClick();
        PasswordActivity passwords = Robolectric.buildActivity(PasswordActivity.class,
                shadowOf(device).getNextStartedActivity()).setup().get();
        RecyclerView list = passwords.findViewById(R.id.recycle_view);
        for (String phone : new String[] {"13800000001", "13800000002"}) {
            passwords.findViewById(R.id.ll_set_password).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
            ShadowActivity.IntentForResult toSet = shadowOf(passwords).getNextStartedActivityForResult();
            SetTemporaryPasswordActivity set = Robolectric.buildActivity(SetTemporaryPasswordActivity.class,
                    toSet.intent).setup().get();
            type(set.getWindow().getDecorView(), R.id.et_mobile_phone, phone);
            set.findViewById(R.id.btn_submit).performClick();
            await("the password set", set::isFinishing);
            layOut(list); // the list as it shows when the user comes back
            shadowOf(passwords).receiveResult(toSet.intent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        }
        layOut(list);
        List<String> shown = new ArrayList<>();
        for (BindingLockTempPasswd p : ((UnlockTempPwdAdapter) list.getAdapter()).getData()) shown.add(p.getPhone());
        assertEquals(Arrays.asList("13800000001", "13800000002"), shown);
    }

    /** The generated layouts leave the lists no height: give one a phone screen's size. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
