package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixrera.lock.module.lock.remind.LockRemindActivity;
import com.ixrera.lock.module.lock.temp.cfg.LockPasswordConfigActivity;
import com.ixrera.xiaoyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** L's temporary passwords: the lock's "temporary password" screen sets each one on the lock with its description. */
@RunWith(RobolectricTestRunner.class)
public class TempPasswordConfigTest extends LSupport {

    @Test
    public void temporaryPasswordsReachTheLockWithTheirDescription() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        String lockName = "Door " + phone.substring(7);
        addLock(addHome("Flat " + phone.substring(7)), lockName, "LK" + phone.substring(3));
        Activity main = openMain();
        await("the lock on L's main screen", () -> shows(main.getWindow().getDecorView(), lockName));

        LockPasswordConfigActivity cleaner = openConfig(main);
        String from = cleaner.startTime.getValue();
        submit(cleaner, "Cleaner", "739215");
        Intent remind = awaitStarted(cleaner);
        assertEquals(LockRemindActivity.class.getName(), remind.getComponent().getClassName());
        assertTrue(cleaner.bindingInfo, cleaner.bindingInfo.contains("\"description\":\"Cleaner\""));
        assertTrue(cleaner.bindingInfo, cleaner.bindingInfo.contains(from));

        LockPasswordConfigActivity guest = openConfig(main);
        submit(guest, "Guest", "402817");
        awaitStarted(guest);
        assertTrue(guest.bindingInfo, guest.bindingInfo.contains("\"description\":\"Cleaner\""));
        assertTrue(guest.bindingInfo, guest.bindingInfo.contains("\"description\":\"Guest\""));

        // A description with other than letters and digits is refused before any request.
        LockPasswordConfigActivity wrong = openConfig(main);
        submit(wrong, "Guest two!", "402817");
        String refused = wrong.getString(R.string.plz_input_right_description);
        await("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    /** L's main screen → "temporary password" → "set". */
    private static LockPasswordConfigActivity openConfig(Activity main) throws Exception {
        main.findViewById(R.id.tempPass).performClick();
        Intent toTemp = awaitStarted(main);
        Activity temp = Robolectric.buildActivity(screen(toTemp.getComponent().getClassName()), toTemp).setup().get();
        temp.findViewById(R.id.functionSet).performClick();
        Intent toConfig = awaitStarted(temp);
        return Robolectric.buildActivity(LockPasswordConfigActivity.class, toConfig).setup().get();
    }

    private static void submit(LockPasswordConfigActivity config, String description, String password) {
        config.openDoorNum.setValue("3");
        config.description.setValue(description);
        config.radioHandInput.setChecked(true);
        config.editRecordPass.setText(password);
        config.editReRecordPass.setText(password);
        config.btnFinish.performClick();
    }
}
