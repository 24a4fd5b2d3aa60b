/*
 * Checks the renting user tab's favourites and browse-history rows against SERVER. A landlord
 * StandInUser releases two houses, and a second user logs in. That user opens each house's details
 * screen, after SERVER audits the house, and taps favourite. The renting main screen's user tab is
 * then asked, through listed, for the house names under each row. Favourites must come in the
 * order they were favourited, and browse history with the last house opened first.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.ui.house_source_release.house_source_details.HouseSourceDetailsActivity;
import com.ixrera.xiaoyu.ui.renting_main.RentingMainActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.UserFragment;
import com.ixrera.xiaoyu.ui.renting_main.user.browse_record.BrowseRecordActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.user_collection.UserCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The renting user tab: the houses the user favourited and the houses the user opened, each under its own row. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends XSupport {

    @Test
    public void twoHousesFavouritedAreListedUnderFavouritesAndUnderBrowseHistory() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        // substring(5) ties each house name to this landlord's phone, so the names looked for
        // belong to this test's houses.
        String maple = "Maple Court 2 " + landlord.phone.substring(5), cedar = "Cedar Yard 5 " + landlord.phone.substring(5);
        long[] houses = {landlord.releaseHouse(maple, "Maple Court 2, Nanshan"), landlord.releaseHouse(cedar, "Cedar Yard 5, Futian")};
        StandInUser user = new StandInUser(SERVER, "secret12");
        login(user.phone, "secret12");

        // Each house's details screen, as a list row opens it; its "favourite".
        for (long house : houses) {
            // The audit happens before the details screen is built, so the screen loads the house
            // after the audit. The id goes in as a String extra "houseId", as a list row would
            // send it.
            SERVER.auditHouse(house, 1, "ok");
            HouseSourceDetailsActivity details = Robolectric.buildActivity(HouseSourceDetailsActivity.class,
                    new Intent().putExtra("houseId", String.valueOf(house))).setup().get();
            SwipeRefreshLayout loading = details.findViewById(R.id.refresh_layout);
            // The favourite tap waits until the refresh layout stops refreshing, that is, until
            // the house has loaded.
            await("the house", () -> !loading.isRefreshing());
            details.findViewById(R.id.ll_favorite).performClick();
            TextView favourite = details.findViewById(R.id.tv_collection);
            // Waiting for the label to turn to clear_favorite before the next house makes the
            // favourites happen in the order maple, then cedar.
            await("the house favourited", () -> details.getString(R.string.clear_favorite).equals(favourite.getText().toString()));
        }

        RentingMainActivity main = Robolectric.buildActivity(RentingMainActivity.class).setup().get();
        assertEquals(Arrays.asList(maple, cedar), listed(main, R.id.layout_my_collection, UserCollectionActivity.class));
        // Browse history lists cedar, the house opened last, before maple.
        assertEquals(Arrays.asList(cedar, maple), listed(main, R.id.layout_browse_record, BrowseRecordActivity.class));
    }

    /** The user tab's row → its screen → the names of the houses it lists. */
    private static List<String> listed(RentingMainActivity main, int row, Class<? extends Activity> screen) throws Exception {
        // If no UserFragment is attached, tab stays null and the click below throws a
        // NullPointerException.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) tab = f.getView();
        }
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        tab.findViewById(row).performClick();
        // The started intent is taken off main's queue, so each call of listed reads only the
        // intent its own row started.
        Activity list = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> houses = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.list_house)).getAdapter();
        // The names are read only once the adapter holds at least one house; reading earlier could
        // return an empty list.
        await("the houses", () -> !houses.getData().isEmpty());
        List<String> names = new ArrayList<>();
        // Each item is cast to House, so an adapter holding another type would throw
        // ClassCastException here.
        for (Object h : houses.getData()) names.add(((House) h).getHouseName());
        return names;
    }
}
