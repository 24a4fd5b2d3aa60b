/*
 * Runs three screens under Robolectric and checks what they show. The first is the lock warning
 * list of a user made with StandInUser against BackendServer, the second the login screen's two
 * tabs, and the third the hotel date picker's round trip of a date range through its intent. The
 * static block readies BackendServer.shared before any test runs. row binds list rows directly,
 * collectTexts and clickText search the view tree, and waitFor polls the main looper until the
 * backend's answer reaches the screen.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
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
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarView;
import com.ixrera.xiaoyu.ui.login.GlobalLoginActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo.LockWarningInfoActivity;
import com.ixrera.xiaoyu.view.tablayout.SlidingTabLayout;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.tools.ObjectSerialize;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Screens built on the stubbed UI libraries show their data: a BaseQuickAdapter list, a
 * tab screen, and the CalendarView date pick.
 */
@RunWith(RobolectricTestRunner.class)
public class UiLibraryScreensTest {

    static {
        try {
            // Runs once when the class loads; a failure becomes ExceptionInInitializerError, so
            // every test fails with the cause instead of running with no backend.
            BackendServer.shared();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    public void lockWarningListShowsTheWarningsOfTheLockUnderTheirTypeHeader() throws Exception {
        BackendServer backend = BackendServer.shared();
        StandInUser account = new StandInUser(backend, "list-pass-1");
        long homeId = account.addHome("List home", "2 List Street");
        String serial = "SN" + account.phone;
        account.addLock(homeId, serial, "List door");
        LoginData data = LoginData.parse(account.loginJson());
        // The app's own LoginData parse of the login answer, with the user name set from the
        // account's phone before the object is handed on.
        data.setUserName(account.phone);
        // Passes the login result through GlobalLoginActivity's loginResponseEvent, the step the
        // login screen runs on an answer.
        Robolectric.buildActivity(GlobalLoginActivity.class).setup().get().loginResponseEvent(data);
        backend.raiseWarning(serial, 1); // low battery
        // Two warnings of one type should be grouped under one header: 1 header plus 2 rows makes
        // the 3 items awaited below.
        backend.raiseWarning(serial, 1);

        Bundle bundle = new Bundle();
        // The lock goes over the way the screen reads it: serialized into a String under
        // ToHouseLock, inside a Bundle under the extra "bundle".
        bundle.putString("ToHouseLock", ObjectSerialize.serialize(data.getHomeList().get(0).getLocks().get(0)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockWarningInfoActivity.class).putExtra("bundle", bundle);
        Activity screen = Robolectric.buildActivity(LockWarningInfoActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // Moves the main looper's clock on by a second so delayed posts run before polling for the
        // list's data.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // the rows as the list binds them: the type header, then one row per warning
        TextView header = row(list, 0).findViewById(R.id.tv_lock_warning_type);
        // Position 0 is the type header, whose text must be the app's low_battery string;
        // positions 1 and 2 are the warnings, each with a non-empty time.
        assertEquals(screen.getString(R.string.low_battery), header.getText().toString());
        for (int i = 1; i < 3; i++) {
            TextView time = row(list, i).findViewById(R.id.tv_lock_warning_time);
            assertTrue(time.getText().length() > 0);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder straight from the adapter, so a row can be read whether or
        // not the RecyclerView has laid it out; the raw types let bindViewHolder take the holder
        // whatever the adapter's holder type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void loginTabsShowBothWaysAndSwitchOnTap() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SlidingTabLayout tabs = login.findViewById(R.id.stl_view);
        ViewPager pager = login.findViewById(R.id.view_pager);
        String[] titles = login.getResources().getStringArray(R.array.login_tab_titles);
        // Two tabs, and one pager page per title in the login_tab_titles array.
        assertEquals(2, tabs.getTabCount());
        assertEquals(titles.length, pager.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        collectTexts(tabs, shown);
        for (String title : titles) {
            assertTrue(title + " shown in " + shown, shown.contains(title));
        }
        assertEquals(0, pager.getCurrentItem());

        // clickText taps the second title or its nearest ancestor with a click listener; idling
        // the looper lets the tap switch both the pager and the tab strip.
        clickText(tabs, titles[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
    }

    /** SelectRangeDateActivity is named by string: it is in the build only once L's base screens are. */
    @Test
    public void hotelDatePickShowsThePassedRangeAndHandsItBack() throws Exception {
        // Dates are taken in GMT+8 and the start is tomorrow. Calendar.MONTH counts from 0, hence
        // the +1. An end two days after the start gives total 2 and three days in the range:
        // start, middle and end.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        day.add(Calendar.DAY_OF_MONTH, 1);
        JSONObject range = new JSONObject();
        range.put("startYear", day.get(Calendar.YEAR));
        range.put("startMonth", day.get(Calendar.MONTH) + 1);
        range.put("startDay", day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, 2);
        range.put("endYear", day.get(Calendar.YEAR));
        range.put("endMonth", day.get(Calendar.MONTH) + 1);
        range.put("endDay", day.get(Calendar.DAY_OF_MONTH));
        range.put("total", 2);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>)
                Class.forName("com.ixrera.lock.module.hotel.date.SelectRangeDateActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("RangeDate", range.toString());
        Activity pick = Robolectric.buildActivity(type, intent).setup().get();
        CalendarView calendar = pick.findViewById(R.id.calendarView);
        assertEquals("start to end, both days", 3, calendar.getSelectCalendarRange().size());
        TextView year = pick.findViewById(R.id.tvYear);
        // The year label must begin with the calendar's current year.
        assertTrue(year.getText().toString().startsWith(String.valueOf(calendar.getCurYear())));

        // Confirming must finish with RESULT_OK and hand the same RangeDate back; only the six
        // date fields are compared, not total.
        pick.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        JSONObject back = new JSONObject(shadowOf(pick).getResultIntent().getStringExtra("RangeDate"));
        for (String key : new String[]{"startYear", "startMonth", "startDay", "endYear", "endMonth", "endDay"}) {
            assertEquals(key, range.getInt(key), back.getInt(key));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds of
        // wall time, stopping as soon as the condition holds; the assert after the loop fails the
        // test if it never did.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("waited for the backend's answer", condition.getAsBoolean());
    }

    private static void collectTexts(View view, List<String> out) {
        // Depth first, with a TextView's own text added before its children's, so the list follows
        // the tree's order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View target = view;
            // Climbs from the matching TextView to the first ancestor with a click listener, since
            // the tap may be handled by a container. With none, it stops at the topmost View and
            // clicks that. A match whose performClick returns false lets the search go on to later
            // views.
            while (target != null && !target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target != null && target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
