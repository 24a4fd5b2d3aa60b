/*
 * Runs the landlord's release screens at a phone-sized configuration against SERVER, each test
 * starting with a fresh StandInUser landlord and X's login. One test walks the release main
 * screen's personal centre → my release → the release header row → the leasing form. The others
 * check three things. The preview of a released house opens by id. The leasing form opens the
 * preview once it is given a success answer. The form's location prompt ignores back.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.ixrera.lock.LSupport;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.ui.house_source_release.apartment_data_preview.ApartmentDataPreviewActivity;
import com.ixrera.xiaoyu.ui.house_source_release.apartment_source_release_main.ApartmentSourceReleaseMainActivity;
import com.ixrera.xiaoyu.ui.house_source_release.fill_leasing_info.FillLeasingInfoActivity;
import com.ixrera.xiaoyu.ui.house_source_release.my_release.MyReleaseActivity;
import com.ixrera.xiaoyu.ui.house_source_release.release_personnel_center.ReleasePersonnelCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** On a phone: the landlord's "my release" list → its release header → the form for a new house. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReleaseHeaderTest extends XSupport {

    @Test
    public void theReleaseHeaderOfMyReleaseOpensTheLeasingForm() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        // One released house gives the list an item beyond its header.
        landlord.releaseHouse("Willow Row 9 " + landlord.phone.substring(5), "Willow Row 9, Nanshan");
        login(landlord.phone, "secret12");

        // The landlord's personal centre tab → "my release".
        ApartmentSourceReleaseMainActivity main = Robolectric.buildActivity(ApartmentSourceReleaseMainActivity.class).setup().get();
        View centre = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReleasePersonnelCenterFragment) centre = f.getView();
        }
        // Fails with a message, rather than a NullPointerException below, when the personal-centre
        // fragment is missing.
        assertNotNull("no personal centre tab", centre);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        centre.findViewById(R.id.rl_my_release).performClick();
        Intent toMyRelease = shadowOf(main).getNextStartedActivity();
        // The intent is taken off main's queue, so it must name MyReleaseActivity.
        assertEquals(MyReleaseActivity.class.getName(), toMyRelease.getComponent().getClassName());

        // The list loads the landlord's house under its headers; the release row is a header.
        MyReleaseActivity myRelease = Robolectric.buildActivity(MyReleaseActivity.class, toMyRelease).setup().get();
        SwipeRefreshLayout loading = myRelease.findViewById(R.id.refresh_layout);
        // The header children are read only after the refresh ends and the adapter counts more
        // than one item, the header plus the landlord's house.
        await("the list loaded", () -> !loading.isRefreshing());
        RecyclerView list = myRelease.findViewById(R.id.recycle_view);
        await("the house listed", () -> list.getAdapter().getItemCount() > 1);
        // The list's first child is the header group, and its second child is the release row.
        ViewGroup headers = (ViewGroup) list.getChildAt(0);
        View release = headers.getChildAt(1);
        assertTrue(release.hasOnClickListeners());
        // The row must hold the release string, so a reordering of the header's children fails
        // here instead of tapping the wrong row.
        assertTrue("the release row holds its word", LSupport.shows(release, myRelease.getString(R.string.release)));
        LSupport.tap(release);
        Intent toForm = shadowOf(myRelease).getNextStartedActivity();
        // Tapping the release row must start the leasing form.
        assertEquals(FillLeasingInfoActivity.class.getName(), toForm.getComponent().getClassName());
    }

    /** The preview of a house released with a tag but no configuration, rent-includes or other items shows it. */
    @Test
    public void thePreviewOfAHouseWithoutConfigurationOrOtherItemsShowsIt() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        String name = "Birch Lane 4 " + landlord.phone.substring(5);
        long houseId = landlord.releaseHouse(name, "Birch Lane 4, Nanshan");
        login(landlord.phone, "secret12");
        Bundle bundle = new Bundle();
        // The id is narrowed to int because the preview reads "houseId" with getInt from a Bundle
        // nested under "bundle".
        bundle.putInt("houseId", (int) houseId);
        ApartmentDataPreviewActivity preview = Robolectric.buildActivity(ApartmentDataPreviewActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        TextView title = preview.findViewById(R.id.tv_apartment_title);
        // The title showing the name proves the preview loaded a house released without
        // configuration or other items.
        await("the house's name shown", () -> name.equals(title.getText().toString()));
    }

    /** Once the stand-in has taken a house released without photos, the form opens its preview. */
    @Test
    public void aHouseTakenWithoutPhotosOpensItsPreview() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        FillLeasingInfoActivity form = Robolectric.buildActivity(FillLeasingInfoActivity.class).setup().get();
        // Drains every intent the form started while being created, so the read below sees only
        // what onResponse starts.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // what the form started on opening (the location settings) is not asked about here
        }
        // The form is given an answer with ret 0 and obj 7, as if the house had been taken; the
        // preview must then get 7 as its houseId.
        form.onResponse(new Gson().fromJson("{\"ret\":0,\"obj\":7}", CommonObjIsIntBean.class));
        Intent toPreview = shadowOf(form).getNextStartedActivity();
        assertNotNull("the form did not go on to the preview", toPreview);
        assertEquals(ApartmentDataPreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        assertEquals(7, toPreview.getBundleExtra("bundle").getInt("houseId"));
    }

    @Test
    public void theLocationPromptOfTheLeasingFormStaysOnBack() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        login(landlord.phone, "secret12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        // The form opens with a prompt (turn on GPS, or pick the house on the map) that it shows
        // as not cancelable: its buttons either go on or close the form.
        FillLeasingInfoActivity form = Robolectric.buildActivity(FillLeasingInfoActivity.class).setup().get();
        Dialog prompt = await("the location prompt", ShadowDialog::getLatestDialog);
        // Back is sent to the dialog itself, which a cancelable dialog would close.
        prompt.onBackPressed();
        // Idling the main looper lets any dismissal that back posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back closed the prompt", prompt.isShowing());
        // Back on the prompt must also leave the form open.
        assertFalse(form.isFinishing());
    }
}
