package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.common.bean.contacts.DecoratedPerson;

import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.contacts.fragment.ContactsFragment;
import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.user.UserCenterFragment;
import com.ixrera.xiaoyu.ui.user.nickname.NickNameActivity;
import com.ixrera.xiaoyu.ui.user.user_info.UserInfoActivity;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ralbedex.sharedata.LoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Logged in on X, the user centre shows the user's phone and name; a nickname saved on the
 * nickname screen shows there and is the user's alias on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NickNameTest extends XSupport {

    @Test
    public void savedNicknameShowsInUserCentreAndOnStandIn() throws Exception {
        StandInUser user = new StandInUser(SERVER, "secret12");
        user.saveOwnPerson("Ann");
        // login returns the intent that opens the main screen after logging in, so the user centre
        // is built with that session.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, login(user.phone, "secret12")).setup().get();
        View centre = null;
        // centre stays null if no UserCenterFragment is attached, and the findViewById calls below
        // would then throw.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) centre = f.getView();
        }
        TextView name = centre.findViewById(R.id.tv_name);
        TextView phone = centre.findViewById(R.id.tv_phone);
        // The user centre fills in later, so the phone is awaited; the name is checked only after
        // the phone has shown.
        await("the phone in the user centre", () -> user.phone.equals(phone.getText().toString()));
        assertEquals("Ann", name.getText().toString());

        centre.findViewById(R.id.ll_info).performClick();
        // The click only records the intent; UserInfoActivity is then built from it by hand.
        Intent toInfo = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, toInfo).setup().get();
        info.findViewById(R.id.ll_nickname).performClick();
        // The nickname screen is started for a result, and that result is handed back by hand
        // below.
        ShadowActivity.IntentForResult toNick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(NickNameActivity.class.getName(), toNick.intent.getComponent().getClassName());

        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, toNick.intent).setup().get();
        type(nick.getWindow().getDecorView(), R.id.et_nickname, "Bella");
        // The title bar's right-hand view saves the nickname.
        nick.findViewById(R.id.tv_title_right).performClick();
        await("the nickname screen to close", nick::isFinishing);
        // Hands the nickname screen's result code back to the info screen with no data, as the
        // system would once it finishes; the new name is awaited in the user centre only after
        // this.
        shadowOf(info).receiveResult(toNick.intent, shadowOf(nick).getResultCode(), null);

        await("the new name in the user centre", () -> "Bella".equals(name.getText().toString()));
        assertEquals("Bella", LoginData.parse(user.loginJson()).getAlias());
    }

    @Test
    public void nicknameSavesWithNoCachedPersonList() throws Exception {
        StandInUser user = new StandInUser(SERVER, "secret12");
        user.saveOwnPerson("Ann");
        login(user.phone, "secret12");
        // No cached person list, as when the login answer carries none.
        SharedPreferencesUtils.getInstance().remove("personList");

        // Built with no intent, so the screen must work from the logged-in state alone.
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        type(nick.getWindow().getDecorView(), R.id.et_nickname, "Bella");
        nick.findViewById(R.id.tv_title_right).performClick();
        await("the nickname screen to close", nick::isFinishing);
        // Even with no cached list the screen must set its result and update the current person.
        assertEquals(4, shadowOf(nick).getResultCode());
        assertEquals("Bella", BaseApplication.getInstance().getCurrentPerson().getAlias());
        assertEquals("Bella", LoginData.parse(user.loginJson()).getAlias());
    }

    @Test
    public void savedNicknameShowsInTheContactsOfTheNextMainScreen() throws Exception {
        StandInUser user = new StandInUser(SERVER, "secret12");
        user.saveOwnPerson("Ann");
        // The login intent is kept so the main screen opens only after the nickname is saved.
        Intent toMain = login(user.phone, "secret12");

        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        type(nick.getWindow().getDecorView(), R.id.et_nickname, "Bella");
        nick.findViewById(R.id.tv_title_right).performClick();
        await("the nickname screen to close", nick::isFinishing);

        // The main screen opened next lists the contacts the login left on the device.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        View contacts = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) contacts = f.getView();
        }
        StringBuilder names = new StringBuilder();
        // Aliases are joined with no separator, so the check passes only if they read exactly
        // "Bella"; the old name "Ann" or any other contact with a non-empty alias fails it.
        for (Object p : ((BaseQuickAdapter<?, ?>) ((RecyclerView) contacts.findViewById(R.id.recycle_view)).getAdapter()).getData()) {
            names.append(((DecoratedPerson) p).getPerson().getAlias());
        }
        assertEquals("Bella", names.toString());
    }
}
