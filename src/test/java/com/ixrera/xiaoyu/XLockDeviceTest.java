package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.lock_device.DecoratedUnlockPerson;
import com.ixrera.xiaoyu.ui.lock_device.adapter.ContactsItemAdapter;
import com.ixrera.xiaoyu.ui.lock_device.add_unlock_people.AddUnlockPeopleActivity;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementActivity;
import com.ixrera.xiaoyu.ui.lock_device.personnel_lock_setting.PersonnelLockSettingActivity;
import com.ixrera.xiaoyu.ui.lock_device.required_info.RequiredInfoActivity;
import com.ixrera.xiaoyu.ui.lock_device.select_unlock_personnel.SelectUnlockPersonnelActivity;
import com.ixrera.xiaoyu.ui.lock_device.unlock_people.UnlockPeopleActivity;
import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo.LockWarningInfoActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.password.SetTemporaryPasswordActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.password.unbind.PasswordActivity;
import com.ixrera.xiaoyu.ui.unlock.adapter.UnlockTempPwdAdapter;
import com.ixrera.xiaoyu.ui.unlock.adapter.entity.WarningTypeSection;
import com.ixrera.xiaoyu.ui.unlock.unlockpeople.UnlockPeopleItemActivity;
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
    /**
     * Serial of the "Front door" lock, used both to pick it out of the login answer and to raise
     * warnings on it.
     */
    private String serial;
    /**
     * The intent login() gives toward the main screen; tests that need the user's own person build
     * MainActivity from it.
     */
    private Intent toMain;

    @Before
    public void loggedInOwnerOfTwoLocks() throws Exception {
        user = new StandInUser(SERVER, "secret12");
        long homeId = user.addHome("Flat", "1 Main Street");
        serial = "FR" + user.phone;
        user.addLock(homeId, serial, "Front door");
        user.addLock(homeId, "BK" + user.phone, "Back door");
        // login takes the plain password, while StandInUser itself keeps only its hash.
        toMain = login(user.phone, "secret12");
    }

    /** Opens the front door's device screen with the extras the lock tab's row gives; waits for its people. */
    private DeviceManagementActivity openDeviceScreen() throws Exception {
        // Takes the home list from a fresh login answer parsed with the app's LoginData, and keeps
        // the lock whose serial is the front door's.
        HomeLock lock = null;
        for (HomeLock l : LoginData.parse(user.loginJson()).getHomeList().get(0).getLocks()) {
            if (serial.equals(l.getSerialNumber())) lock = l;
        }
        Bundle bundle = new Bundle();
        // The device screen reads the lock as a serialized string under "homeLock" inside a bundle
        // extra named "bundle", the shape a lock tab row hands over.
        bundle.putString("homeLock", ObjectSerialize.serialize(lock));
        DeviceManagementActivity device = Robolectric.buildActivity(DeviceManagementActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        SwipeRefreshLayout refresh = device.findViewById(R.id.refresh_layout);
        // The refresh spinner stops when the lock's people have loaded, so the tiles exist before
        // the test clicks them.
        await("the lock's people", () -> !refresh.isRefreshing());
        return device;
    }

    @Test
    public void twoPersonsGrantedFromThePlusTileAndThePersonsAddRowAreListedAndOneIsRevoked() throws Exception {
        // Contact phones keep the user's eight-digit tail under other prefixes. For example, user
        // 13912345678 gives Ann 13712345678 and Ben 13612345678, so the contacts are as unique per
        // run as the user.
        String ann = "137" + user.phone.substring(3), ben = "136" + user.phone.substring(3);
        user.saveOwnPerson("Owner");
        user.addContact(ann, "Ann");
        user.addContact(ben, "Ben");
        // The await below checks that BaseApplication holds the current person before the device
        // screen opens.
        Robolectric.buildActivity(MainActivity.class, toMain).setup(); // the main screen keeps the user's own person
        await("the user's own person", () -> BaseApplication.getInstance().getCurrentPerson() != null);
        DeviceManagementActivity device = openDeviceScreen();
        RecyclerView tiles = device.findViewById(R.id.recycle_view);
        // The "+" tile: Ann, her password sent to her phone by SMS.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        grant(device, "Ann", ann, null);
        assertNotNull(SERVER.lastCode(ann));
        // Position 0 was the "+" tile while no one was granted; once Ann is granted she comes
        // first and the empty-named "+" tile moves to the end.
        assertEquals(Arrays.asList("Ann", ""), tileNames(tiles)); // the last one is the "+" tile

        // The persons screen's add row: Ben, with a typed password and no phone.
        device.findViewById(R.id.ll_unlock_people).performClick();
        // The persons screen is started for result; its intent is kept so that back(device,
        // toList, list) can deliver the list's result later.
        ShadowActivity.IntentForResult toList = shadowOf(device).getNextStartedActivityForResult();
        UnlockPeopleActivity list = Robolectric.buildActivity(UnlockPeopleActivity.class, toList.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // Adapter position 0 is the header holder, and the add row is its first child. The
        // assertion checks the row was given a height before it is clicked.
        View addRow = ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0); // the header's row
        assertTrue(addRow.getHeight() > 0);
        addRow.performClick();
        // Ben takes the typed-password path with no phone, so the tip will show "246810#".
        grant(list, "Ben", null, "246810");
        assertEquals(Arrays.asList("Ann", "Ben"), rowNames(rows));

        // Removes the row at adapter position 1, which is Ann because position 0 is the header.
        revokeFirst(list, rows);
        assertEquals(Arrays.asList("Ben"), rowNames(rows));
        // The title's left button closes the list. Its result then goes to the device screen,
        // whose tiles should show only Ben and the "+" tile.
        list.findViewById(R.id.ll_layout_left).performClick();
        back(device, toList, list);
        assertEquals(Arrays.asList("Ben", ""), tileNames(tiles));
    }

    @Test
    public void revokingTheOnlyPersonEmptiesThePersonsList() throws Exception {
        String ann = "137" + user.phone.substring(3);
        user.saveOwnPerson("Owner");
        user.addContact(ann, "Ann");
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        await("the user's own person", () -> BaseApplication.getInstance().getCurrentPerson() != null);
        DeviceManagementActivity device = openDeviceScreen();
        device.findViewById(R.id.ll_unlock_people).performClick();
        ShadowActivity.IntentForResult toList = shadowOf(device).getNextStartedActivityForResult();
        UnlockPeopleActivity list = Robolectric.buildActivity(UnlockPeopleActivity.class, toList.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        // Grants Ann through the SMS path, from the header's add row clicked just above.
        grant(list, "Ann", ann, null);
        assertEquals(Arrays.asList("Ann"), rowNames(rows));

        revokeFirst(list, rows);
        // After the only person is revoked, the adapter's data is empty; the header is not part of
        // it.
        assertEquals(new ArrayList<String>(), rowNames(rows));
    }

    /**
     * From the add screen the caller just opened: "add unlock people" → the person's row → the
     * password sent by SMS to the phone, or the one typed → "finish" → the tip shows the phone or the
     * password → back, each screen's result to the one that opened it.
     */
    private static void grant(Activity from, String name, String phone, String password) throws Exception {
        // The caller has just clicked something that starts AddUnlockPeopleActivity for result, so
        // that intent is the next one started on from's shadow.
        ShadowActivity.IntentForResult toAdd = shadowOf(from).getNextStartedActivityForResult();
        AddUnlockPeopleActivity add = Robolectric.buildActivity(AddUnlockPeopleActivity.class, toAdd.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        add.findViewById(R.id.rl_add_unlock_personnel).performClick();
        ShadowActivity.IntentForResult toSelect = shadowOf(add).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(SelectUnlockPersonnelActivity.class, toSelect.intent).setup().get();
        RecyclerView people = select.findViewById(R.id.recycle_view);
        // layOut makes the RecyclerView create its child rows, so getChildAt can reach them by
        // their name text.
        layOut(people);
        // Clicks every row whose name matches, so two contacts with one alias would both be
        // clicked.
        for (int i = 0; i < people.getChildCount(); i++) {
            View row = people.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_contacts_item_name)).getText().toString())) row.performClick();
        }
        ShadowActivity.IntentForResult toSet = shadowOf(select).getNextStartedActivityForResult();
        Activity set = Robolectric.buildActivity(PersonnelLockSettingActivity.class, toSet.intent).setup().get();
        SwipeRefreshLayout loading = set.findViewById(R.id.refresh_layout);
        // Waits for the settings screen's first load to finish before typing into it.
        await("the person's settings", () -> !loading.isRefreshing());
        // A non-null phone picks the SMS way: the "other way" link brings up the phone field, and
        // idling the looper lets it appear before typing. Otherwise the password goes into the
        // fingerprint-number-password field.
        if (phone != null) {
            set.findViewById(R.id.tv_other_way).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            type(set.getWindow().getDecorView(), R.id.et_mobile_phone, phone);
        } else {
            type(set.getWindow().getDecorView(), R.id.et_input_fingerprint_number_password, password);
        }
        set.findViewById(R.id.btn_accomplish).performClick();
        // Waits for the grant request's spinner to stop before looking for the tip screen.
        await("the grant", () -> !loading.isRefreshing());
        // the started screens are one queue for the whole app: one that an earlier screen started late is passed over
        ShadowActivity.IntentForResult toTip = await("the grant's tip", () -> {
            ShadowActivity.IntentForResult next = shadowOf(set).getNextStartedActivityForResult();
            return next != null && RequiredInfoActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        });
        Activity tip = Robolectric.buildActivity(RequiredInfoActivity.class, toTip.intent).setup().get();
        // The tip shows the phone for an SMS grant, and otherwise the typed password with "#"
        // appended, e.g. "246810" shows as "246810#".
        assertEquals(phone != null ? phone : password + "#", ((TextView) tip.findViewById(R.id.tv_password)).getText().toString());
        tip.findViewById(R.id.btn_accomplish).performClick();
        // Results go back innermost first: tip to settings, settings to select, select to add, and
        // add to the caller, so each parent gets its child's result after the child has handled
        // its own.
        back(set, toTip, tip);
        back(select, toSet, set);
        back(add, toSelect, select);
        back(from, toAdd, add);
    }

    /** The persons list's first row (Ann) → her screen → revoke → back to the list. */
    private static void revokeFirst(Activity list, RecyclerView rows) throws Exception {
        // Adapter position 1 is the first person, because position 0 is the header.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult toAnn = shadowOf(list).getNextStartedActivityForResult();
        Activity annScreen = Robolectric.buildActivity(UnlockPeopleItemActivity.class, toAnn.intent).setup().get();
        // The title's right button opens a dialog whose delete entry revokes the person.
        annScreen.findViewById(R.id.ll_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        // The person screen finishes once the revoke is done; waiting for that means its result is
        // set before back() reads it.
        await("Ann revoked", annScreen::isFinishing);
        back(list, toAnn, annScreen);
    }

    /** Hands the finished screen's result to the screen that opened it. */
    private static void back(Activity parent, ShadowActivity.IntentForResult to, Activity child) {
        // Delivers the result code and data that the child set to the parent, as the answer to the
        // request in to. Idling the looper then runs whatever the parent posts in response, such
        // as a reload of its list.
        shadowOf(parent).receiveResult(to.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names of the tiles laid out in the row, in order. */
    private static List<String> tileNames(RecyclerView tiles) {
        List<String> names = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out holder,
        // so every tile must be laid out when this runs.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            names.add(((TextView) tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_name))
                    .getText().toString());
        }
        return names;
    }

    private static List<String> rowNames(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so the header is left out and the rows
        // need not be laid out; each name is the alias of the person nested in the entry.
        for (DecoratedUnlockPerson p : ((ContactsItemAdapter) rows.getAdapter()).getData()) {
            names.add(p.getPerson().getPerson().getAlias());
        }
        return names;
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
        // Each warning type is a header section in the adapter; the test waits until both headers
        // are present in this order.
        await("both warnings", () -> headers(adapter).equals(Arrays.asList("低电量", "撬锁")));

        clear(list, "低电量");
        await("the low battery warning cleared", () -> headers(adapter).equals(Arrays.asList("撬锁")));
        Thread.sleep(600); // the screen takes one tap per 500 ms of wall-clock time
        clear(list, "撬锁");
        await("the pry warning cleared", () -> headers(adapter).isEmpty());
    }

    /**
     * Keeps only the header entries' text; the entries under each header are skipped.
     */
    private static List<String> headers(BaseQuickAdapter<WarningTypeSection, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (WarningTypeSection s : adapter.getData()) if (s.isHeader) out.add(s.header);
        return out;
    }

    /** Taps "clear" on the section headed so, and confirms. */
    private static void clear(RecyclerView list, String header) {
        // Lays out the list so every section has a child view. The clear link is tapped in each
        // view whose type text matches the header, and the newest dialog's right button then
        // confirms.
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
        // Two passwords are set in a row, each screen started and its result returned by hand, to
        // check that the second doesn't replace the first.
        for (String phone : new String[] {"13800000001", "13800000002"}) {
            passwords.findViewById(R.id.ll_set_password).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
            ShadowActivity.IntentForResult toSet = shadowOf(passwords).getNextStartedActivityForResult();
            SetTemporaryPasswordActivity set = Robolectric.buildActivity(SetTemporaryPasswordActivity.class,
                    toSet.intent).setup().get();
            type(set.getWindow().getDecorView(), R.id.et_mobile_phone, phone);
            set.findViewById(R.id.btn_submit).performClick();
            // The set screen finishes after its request succeeds. Its result intent is delivered
            // with RESULT_OK passed explicitly rather than read from the shadow.
            await("the password set", set::isFinishing);
            layOut(list); // the list as it shows when the user comes back
            shadowOf(passwords).receiveResult(toSet.intent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        }
        layOut(list);
        List<String> shown = new ArrayList<>();
        // Reads the phones from the adapter's data; the expected order is the order in which they
        // were set.
        for (BindingLockTempPasswd p : ((UnlockTempPwdAdapter) list.getAdapter()).getData()) shown.add(p.getPhone());
        assertEquals(Arrays.asList("13800000001", "13800000002"), shown);
    }
}
