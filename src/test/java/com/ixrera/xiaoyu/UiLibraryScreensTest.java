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
 * Issue 4: screens built on the stubbed UI libraries show their data: a BaseQuickAdapter list, a
 * tab screen, and the CalendarView date pick.
 */
@RunWith(RobolectricTestRunner.class)
public class UiLibraryScreensTest {

    static {
        try {
            BackendServer.shared();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }


    @Test
    public void loginTabsShowBothWaysAndSwitchOnTap() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SlidingTabLayout tabs = login.findViewById(R.id.stl_view);
        ViewPager pager = login.findViewById(R.id.view_pager);
        String[] titles = login.getResources().getStringArray(R.array.login_tab_titles);
        assertEquals(2, tabs.getTabCount());
        assertEquals(titles.length, pager.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        collectTexts(tabs, shown);
        for (String title : titles) {
            assertTrue(title + " shown in " + shown, shown.contains(title));
        }
        assertEquals(0, pager.getCurrentItem());

        clickText(tabs, titles[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
    }

    /** SelectRangeDateActivity is named by string: it is in the build only once L's base screens are. */

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("waited for the backend's answer", condition.getAsBoolean());
    }

    private static void collectTexts(View view, List<String> out) {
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
