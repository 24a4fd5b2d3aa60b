package com.ixrera.lock;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbedex.sharedata.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 14, L part: a home and a lock added through the app (L's editHome and add-lock requests,
 * as the house and network-provider screens send them) are what L's main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LMainTest extends LSupport {

    @Test
    public void mainScreenListsTheHomeAndLockAddedThroughTheApp() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        Home home = addHome("Flat " + phone.substring(7));
        addLock(home, "Door " + phone.substring(7), "LK" + phone.substring(3));

        Activity main = openMain();
        String lockName = "Door " + phone.substring(7);
        await("the lock " + lockName + " on L's main screen", () -> shows(main.getWindow().getDecorView(), lockName));
    }

    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
