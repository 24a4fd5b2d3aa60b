/*
 * Drives a lock rename end to end: a registered, logged-in user with one home and one lock opens
 * L's main screen, renames the lock twice through the "more" screen's input dialog, checks each
 * new name on a freshly built main screen, and then checks that a blank name is refused.
 */
package com.ixrera.lock;


import android.app.Activity;
import android.content.Intent;

import com.ixrera.lock.module.lock.more.LockMoreActivity;
import com.ixrera.xiaoyu.R;

import app.dialog.InputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** L's lock rename: the lock's "more" screen gives the lock a new name, which L's main screen then shows. */
@RunWith(RobolectricTestRunner.class)
public class LockRenameTest extends LSupport {

    @Test
    public void renamedLockShowsItsNewName() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        // For an 11-digit phone such as 13800001234 the tag is "1234" and the lock code is
        // "LK00001234", so the home, lock and code names all follow the phone.
        String tag = phone.substring(7);
        addLock(addHome("Flat " + tag), "Door " + tag, "LK" + phone.substring(3));
        Activity main = openMain();
        await("the lock on L's main screen", () -> shows(main.getWindow().getDecorView(), "Door " + tag));

        // There are two renames in a row, so the second one starts from a lock that already
        // carries the first new name.
        for (String name : new String[]{"Front " + tag, "Back " + tag}) {
            LockMoreActivity more = rename(main, name);
            await("the rename", () -> more.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast()));
            // A new MainActivity is built instead of reusing main, so the name checked is the one
            // loaded after the rename.
            Activity again = Robolectric.buildActivity(screen("com.ixrera.lock.module.main.MainActivity")).setup().get();
            await("the new name " + name, () -> shows(again.getWindow().getDecorView(), name));
        }

        // A blank name is refused before any request.
        LockMoreActivity blank = rename(main, "   ");
        await("the refusal", () -> blank.getString(R.string.remark_not_match_rule).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** L's main screen → "more" → "modify alias", the name typed and confirmed. */
    private static LockMoreActivity rename(Activity main, String name) throws Exception {
        main.findViewById(R.id.functionMore).performClick();
        Intent toMore = awaitStarted(main);
        LockMoreActivity more = Robolectric.buildActivity(LockMoreActivity.class, toMore).setup().get();
        // The alias button must leave an InputDialog as the latest dialog, or the cast below fails
        // the test.
        more.lockModifyAlias.performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        dialog.inputView.setText(name);
        dialog.confirmView.performClick();
        return more;
    }
}
