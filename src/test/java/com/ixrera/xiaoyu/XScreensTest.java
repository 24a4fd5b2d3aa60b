/*
 * Opens three screens directly with the extras their openers put in the intent, and checks that
 * each inflates a layout and shows the data passed in. The @Before step registers and logs in a
 * fresh user, so screens that read GlobalParams find a session. open names the screen in the
 * intent and runs it through create, start and resume. shown asserts that the content view has
 * children and that the activity has not finished itself.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ixrera.xiaoyu.common.bean.lock_device.FamilyBean;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;
import com.ixrera.xiaoyu.ui.comment.commenton.MCommentonActivity;
import com.ixrera.xiaoyu.ui.house_source_release.apartment_for_rent.ApartmentForRentFragment;
import com.ixrera.xiaoyu.ui.house_source_release.apartment_source_release_main.ApartmentSourceReleaseMainActivity;
import com.ixrera.xiaoyu.ui.lock_device.family_lock_setting.FamilyLockSettingActivity;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each screen opens with the intent its opener builds, inflates its layout
 * and binds its views (the register screen is opened from the login screen in XLoginTest).
 */
@RunWith(RobolectricTestRunner.class)
public class XScreensTest extends XSupport {

    @Before
    public void loggedIn() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
    }

    @Test
    public void familyLockSettingFromAddUnlockPeople() {
        FamilyBean family = new FamilyBean();
        family.setName("Grandma");
        Bundle bundle = new Bundle();
        // HomeLock and SmartLockBindingInfo travel as ObjectSerialize strings, while the
        // FamilyBean goes as a Serializable. All three are wrapped in one Bundle under "bundle".
        bundle.putString("homeLock", ObjectSerialize.serialize(new HomeLock()));
        bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(new SmartLockBindingInfo()));
        bundle.putSerializable("familyBean", family);
        Activity screen = open(FamilyLockSettingActivity.class, new Intent().putExtra("bundle", bundle));
        shown(screen);
        assertEquals("Grandma", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void commentOnScreenFromCommentList() {
        // Gson fills only the four fields in the JSON; every other field of the bean keeps its
        // default.
        MyevaluateBean.ObjBean comment = new Gson().fromJson(
                "{\"house_name\":\"Room 301\",\"grade\":4,\"orderid\":7,\"userid\":3}", MyevaluateBean.ObjBean.class);
        Activity screen = open(MCommentonActivity.class, new Intent().putExtra("comment", comment));
        shown(screen);
        assertEquals("Room 301", ((TextView) screen.findViewById(R.id.txtHouseDesc)).getText().toString());
    }

    @Test
    public void apartmentForRentTabOfTheLandlordMain() {
        // An empty intent is enough here, and the hosted tab is found by scanning the fragment
        // manager instead of assuming an index.
        FragmentActivity main = (FragmentActivity) open(ApartmentSourceReleaseMainActivity.class, new Intent());
        ApartmentForRentFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApartmentForRentFragment) tab = (ApartmentForRentFragment) f;
        }
        assertNotNull("ApartmentForRentFragment not hosted", tab);
        assertNotNull(tab.getView());
    }

    private static Activity open(Class<? extends Activity> screen, Intent opener) {
        // setClass fills the component, so the intent names the screen just as an opener's
        // explicit intent would.
        opener.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, opener).setup().get();
    }

    private static void shown(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The simple class name goes in the message, so a failure names the screen that showed
        // nothing.
        assertTrue(screen.getClass().getSimpleName() + " shows no layout", content.getChildCount() > 0);
        assertTrue(!screen.isFinishing());
    }
}
