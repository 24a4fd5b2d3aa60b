/*
 * Opens the special-focus list on a phone-sized screen and taps its footer to start a new time. It
 * then builds the editor from the intent that tap started, confirms without editing anything, and
 * reads back the row the editor returns as JSON in its result intent. That row must carry the
 * default window, 08:00:00 to 18:00:00.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.lock.module.lock.notify.config.TimeConfigActivity;
import com.ixrera.lock.module.lock.notify.special.SpecialFocusActivity;
import com.ralbedex.entity.NotOpendoorSettingRow;

import app.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list's footer on a phone opens the editor for a new special focus time, which starts from its default hours and saves them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FocusTimeDefaultTest extends LSupport {

    @Test
    public void newFocusTimeSavesItsDefaultHours() throws Exception {
        SpecialFocusActivity focus = Robolectric.buildActivity(SpecialFocusActivity.class).setup().get();
        // the list's footer (its only row while no time is set): tapped for a new time
        RecyclerView times = focus.recyclerTimes;
        // The footer is the adapter's last position, so getItemCount() - 1 finds it whether or not
        // any times exist. With no times, the count is 1 and the position is 0. Its itemView is
        // cast to a ViewGroup and its first child is the view that takes the tap.
        View footer = ((ViewGroup) times.findViewHolderForAdapterPosition(times.getAdapter().getItemCount() - 1).itemView).getChildAt(0);
        tap(footer);
        TimeConfigActivity edit = Robolectric.buildActivity(TimeConfigActivity.class, awaitStarted(focus)).setup().get();
        edit.btnConfirm.performClick();
        // await keeps idling the main looper until the editor has set a result, so a result set
        // after a posted step still counts.
        Intent saved = await("the saved time", () -> shadowOf(edit).getResultIntent());
        NotOpendoorSettingRow row = JsonUtils.fromJson(saved.getStringExtra("NotOpendoorSetting"), NotOpendoorSettingRow.class);
        assertEquals("08:00:00", row.getStarttime());
        assertEquals("18:00:00", row.getEndtime());
    }
}
