/*
 * Sets two temporary passwords on a fresh user's lock through the temporary-password screen and
 * its set screen, then checks that a bad description is refused. After each valid submit, the set
 * screen starts LockRemindActivity, and its bindingInfo text is checked for the descriptions and
 * the start time. The first password's reminder is confirmed, and its result is passed back
 * through the set screen to the list, where Cleaner must appear. The toConfig field links
 * openConfig to that hand-back.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixrera.lock.module.lock.remind.LockRemindActivity;
import com.ixrera.lock.module.lock.temp.cfg.LockPasswordConfigActivity;
import com.ixrera.xiaoyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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

        main.findViewById(R.id.tempPass).performClick();
        Intent toTemp = awaitStarted(main);
        Activity temp = Robolectric.buildActivity(screen(toTemp.getComponent().getClassName()), toTemp).setup().get();
        LockPasswordConfigActivity cleaner = openConfig(temp);
        // The start time is read before submitting, because the check below looks for this exact
        // value in bindingInfo.
        String from = cleaner.startTime.getValue();
        submit(cleaner, "Cleaner", "739215");
        Intent remind = awaitStarted(cleaner);
        assertEquals(LockRemindActivity.class.getName(), remind.getComponent().getClassName());
        assertTrue(cleaner.bindingInfo, cleaner.bindingInfo.contains("\"description\":\"Cleaner\""));
        assertTrue(cleaner.bindingInfo, cleaner.bindingInfo.contains(from));

        // The reminder for a typed password counts down, its confirm brings the password to the list
        LockRemindActivity reminder = Robolectric.buildActivity(LockRemindActivity.class, remind).setup().get();
        // Advancing the main looper's clock by six seconds lets the reminder's countdown run
        // before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        reminder.btnConfirm.performClick();
        shadowOf(cleaner).receiveResult(remind, shadowOf(reminder).getResultCode(), shadowOf(reminder).getResultIntent());
        // toConfig still holds the intent that opened cleaner; the next openConfig overwrites it,
        // so this hand-back has to come first.
        shadowOf(temp).receiveResult(toConfig, shadowOf(cleaner).getResultCode(), shadowOf(cleaner).getResultIntent());
        await("the typed password in the list", () -> shows(temp.findViewById(R.id.recyclerView), "Cleaner"));

        LockPasswordConfigActivity guest = openConfig(temp);
        submit(guest, "Guest", "402817");
        awaitStarted(guest);
        // The second submit's bindingInfo carries both descriptions, so the earlier password is
        // sent along again.
        assertTrue(guest.bindingInfo, guest.bindingInfo.contains("\"description\":\"Cleaner\""));
        assertTrue(guest.bindingInfo, guest.bindingInfo.contains("\"description\":\"Guest\""));

        // A description with other than letters and digits is refused before any request.
        LockPasswordConfigActivity wrong = openConfig(temp);
        // The space and the exclamation mark put this description outside letters and digits.
        submit(wrong, "Guest two!", "402817");
        String refused = wrong.getString(R.string.plz_input_right_description);
        await("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, so the refusal came before the reminder step.
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    /**
     * Set by each openConfig call and read when a set screen's result goes back to the
     * temporary-password screen.
     */
    private Intent toConfig;

    /** The lock's "temporary password" screen → "set". */
    private LockPasswordConfigActivity openConfig(Activity temp) throws Exception {
        temp.findViewById(R.id.functionSet).performClick();
        toConfig = awaitStarted(temp);
        return Robolectric.buildActivity(LockPasswordConfigActivity.class, toConfig).setup().get();
    }

    private static void submit(LockPasswordConfigActivity config, String description, String password) {
        // Every submit uses the same door count and a hand-typed password entered twice; only the
        // description and the password vary.
        config.openDoorNum.setValue("3");
        config.description.setValue(description);
        config.radioHandInput.setChecked(true);
        config.editRecordPass.setText(password);
        config.editReRecordPass.setText(password);
        config.btnFinish.performClick();
    }
}
