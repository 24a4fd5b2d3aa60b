/*
 * Covers two flows on the lock's add-person screen, each reached from a fresh user's home with one
 * lock through the main screen and the unlock-person list's header. The first flow ticks the
 * father box, confirms its unlock settings and moves on to the reminder screen. It then asks the
 * backend directly for the home's locks and persons, to prove the father was created and bound to
 * the lock. The second flow takes a person from the contacts, saves one special-focus time, and
 * checks that turning the switch off and on again hands the saved setting back to the editor. Each
 * screen is built on its own from the intent the previous one started, and results are passed back
 * by hand with receiveResult.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.module.lock.add.LockAddActivity;
import com.ixrera.lock.module.lock.cfg.LockConfigActivity;
import com.ixrera.lock.module.lock.list.LockerListActivity;
import com.ixrera.lock.module.lock.notify.config.TimeConfigActivity;
import com.ixrera.lock.module.lock.notify.special.SpecialFocusActivity;
import com.ixrera.lock.module.lock.remind.LockRemindActivity;
import com.ixrera.xiaoyu.R;
import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;
import app.data.GlobalParams;
import app.net.RetrofitClient;
import app.util.JsonUtils;

/**
 * On a phone, L grants a lock to a family member: the lock page's unlock persons → the list's add
 * header → a relation → its unlock settings (the summary row) → confirm → next; the backend then
 * holds the lock's grant for the new person.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LockerAddTest extends LSupport {

    @Test
    public void relationAddedFromTheListHeaderGetsTheLock() throws Exception {
        String phone = freshPhone();
        Home home = newUsersHomeWithALock(phone);
        Intent toAdd = tapAddHeader(phone);
        assertEquals(LockAddActivity.class.getName(), toAdd.getComponent().getClassName());
        LockAddActivity add = Robolectric.buildActivity(LockAddActivity.class, toAdd).setup().get();

        tap(add.boxDad);
        assertTrue(add.boxDad.isChecked());
        // With a relation checked, tapping the content row starts LockConfigActivity, and
        // awaitStarted yields that intent.
        tap(add.clayoutContent);
        Intent toConfig = awaitStarted(add);
        assertEquals(LockConfigActivity.class.getName(), toConfig.getComponent().getClassName());
        LockConfigActivity config = Robolectric.buildActivity(LockConfigActivity.class, toConfig).setup().get();
        tap(config.btnConfirm);
        await("the settings confirmed", config::isFinishing);
        // Activities built separately are not linked, so the config screen's result code and
        // intent are handed to the add screen here; without this call the add screen never gets
        // the result.
        shadowOf(add).receiveResult(toConfig, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());

        tap(add.btnNext);
        Intent toRemind = awaitStarted(add);
        assertEquals(LockRemindActivity.class.getName(), toRemind.getComponent().getClassName());
        assertEquals(phone, toRemind.getStringExtra("phone"));

        // what the lock page then loads: the lock's bindings and persons, the father among them
        Map<String, String> query = new HashMap<>();
        // The query carries the session values the logged-in client holds, so the request is made
        // as the same user the screens use.
        query.put("deviceid", GlobalParams.getInstance().getDeviceId());
        query.put("sessionId", GlobalParams.getInstance().getSessionId());
        query.put("operatorId", GlobalParams.getInstance().getUserId());
        query.put("homeId", "" + home.getId());
        // blockingFirst waits for the first response of the call, and its obj is parsed into the
        // lock bindings and persons.
        SmartLockBindingInfo held = SmartLockBindingInfo.parse(RetrofitClient.create(ApiService.class)
                .queryLocksAndPeople(query).blockingFirst().getObj());
        // The father is found by alias, compared with the localized father string; if several
        // persons match, the id of the last one is kept.
        String father = add.getString(R.string.father);
        Long fatherId = null;
        for (Person p : held.getPeople()) {
            if (father.equals(p.getAlias())) fatherId = p.getPersonid();
        }
        assertTrue("the father is one of the user's persons", fatherId != null);
        boolean granted = false;
        // Only the first lock's bindings are checked, since the home was created with one lock.
        for (BindingLockPerson b : held.getBindingInfoList().get(0).getBindingInfo()) {
            granted |= b.getPersonid() == fatherId;
        }
        assertTrue("the lock holds the father's grant", granted);
    }

    @Test
    public void specialFocusTimesComeBackWhenTheSwitchIsTurnedOnAgain() throws Exception {
        String phone = freshPhone();
        newUsersHomeWithALock(phone);
        LockAddActivity add = Robolectric.buildActivity(LockAddActivity.class, tapAddHeader(phone)).setup().get();
        // a person picked from the contacts
        tap(add.viewContact);
        // The contacts screen's answer is supplied directly: an OK result for the intent the add
        // screen started, carrying a person JSON with id 987654 and alias Uncle.
        shadowOf(add).receiveResult(awaitStarted(add), Activity.RESULT_OK,
                new Intent().putExtra("person", "{\"personid\":987654,\"alias\":\"Uncle\",\"name\":\"Uncle\"}"));
        // With a person chosen, the add screen goes on to start the unlock-settings screen, whose
        // intent is the next one started.
        LockConfigActivity config = Robolectric.buildActivity(LockConfigActivity.class, awaitStarted(add)).setup().get();

        // special focus on: one time is added in its editor and saved
        tap(config.specialFocusView.getSwitchView());
        Intent toFocus = awaitStarted(config);
        SpecialFocusActivity focus = Robolectric.buildActivity(SpecialFocusActivity.class, toFocus).setup().get();
        RecyclerView times = focus.recyclerTimes;
        // The last adapter position is used, for example position 0 when the list holds one item;
        // the first child of that row is the entry that opens the time editor.
        tap(((ViewGroup) times.findViewHolderForAdapterPosition(times.getAdapter().getItemCount() - 1).itemView).getChildAt(0));
        Intent toTime = awaitStarted(focus);
        TimeConfigActivity time = Robolectric.buildActivity(TimeConfigActivity.class, toTime).setup().get();
        time.btnConfirm.performClick();
        // Here await hands back the time editor's result intent, which is then given to the
        // special-focus screen as an OK result.
        Intent timeSaved = await("the saved time", () -> shadowOf(time).getResultIntent());
        shadowOf(focus).receiveResult(toTime, Activity.RESULT_OK, timeSaved);
        tap(focus.actionBar.endTitle);
        await("the special focus saved", focus::isFinishing);
        shadowOf(config).receiveResult(toFocus, shadowOf(focus).getResultCode(), shadowOf(focus).getResultIntent());

        // off, then on again: the editor opens with the saved time
        tap(config.specialFocusView.getSwitchView());
        // Of the two taps, the first turns the switch off and the second turns it on again, which
        // starts the editor anew.
        tap(config.specialFocusView.getSwitchView());
        Intent again = awaitStarted(config);
        // The setting travels as JSON in the "NotOpendoorSettingList" extra, and one saved time
        // gives one entry in getNots.
        NotOpenDoorSettingHead head = JsonUtils.fromJson(again.getStringExtra("NotOpendoorSettingList"), NotOpenDoorSettingHead.class);
        assertTrue("the saved setting is handed on", head != null);
        assertEquals(1, head.getNots().size());
    }

    /** A new user, logged in on L, with a home that holds one lock named after the phone. */
    private static Home newUsersHomeWithALock(String phone) throws Exception {
        register(phone, "secret12");
        login(phone, "secret12");
        Home home = addHome("Flat " + phone.substring(7));
        addLock(home, "Door " + phone.substring(7), "LK" + phone.substring(3));
        return home;
    }

    /** L's main screen shows the lock → its unlock persons → the list's add header; the intent it starts. */
    private static Intent tapAddHeader(String phone) throws Exception {
        Activity main = openMain();
        // The lock name is awaited on the main screen first, so the unlock-person control is
        // tapped only after the lock has loaded.
        await("the lock on L's main screen", () -> shows(main.getWindow().getDecorView(), "Door " + phone.substring(7)));
        tap(main.findViewById(R.id.txtLockerList));
        LockerListActivity list = Robolectric.buildActivity(LockerListActivity.class, awaitStarted(main)).setup().get();
        // Adapter position 0 is the list's add header, and its first child is the view that takes
        // the tap.
        tap(((ViewGroup) list.recyclerView.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        return awaitStarted(list);
    }
}
