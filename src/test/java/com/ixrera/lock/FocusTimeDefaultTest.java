package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixrera.lock.module.lock.notify.config.TimeConfigActivity;
import com.ixrera.lock.module.lock.notify.special.SpecialFocusActivity;
import com.ralbedex.entity.NotOpendoorSettingRow;

import app.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new special focus time starts from the default hours its editor shows, and saves them. */
@RunWith(RobolectricTestRunner.class)
public class FocusTimeDefaultTest extends LSupport {

    @Test
    public void newFocusTimeSavesItsDefaultHours() throws Exception {
        SpecialFocusActivity focus = Robolectric.buildActivity(SpecialFocusActivity.class).setup().get();
        // what the list's footer does on a tap: a new time
        focus.openTimeConfig(-1, null);
        TimeConfigActivity edit = Robolectric.buildActivity(TimeConfigActivity.class, awaitStarted(focus)).setup().get();
        edit.btnConfirm.performClick();
        Intent saved = await("the saved time", () -> shadowOf(edit).getResultIntent());
        NotOpendoorSettingRow row = JsonUtils.fromJson(saved.getStringExtra("NotOpendoorSetting"), NotOpendoorSettingRow.class);
        assertEquals("08:00:00", row.getStarttime());
        assertEquals("18:00:00", row.getEndtime());
    }
}
