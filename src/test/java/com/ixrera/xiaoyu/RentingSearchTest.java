package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.ui.renting_main.RentingMainActivity;
import com.ixrera.xiaoyu.ui.renting_main.renting.area.AreaActivity;
import com.ixrera.xiaoyu.ui.renting_main.renting.more.MoreActivity;
import com.ixrera.xiaoyu.ui.renting_main.renting.search.SearchActivity;
import com.ixrera.xiaoyu.ui.renting_main.util.BasicDataParams;
import com.ixrera.xiaoyu.utils.GlobalParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The renting screens' search: the words typed pick the approved houses whose name holds them. */
@RunWith(RobolectricTestRunner.class)
public class RentingSearchTest extends XSupport {

    @Test
    public void searchFromTheRentingScreenListsTheHousesNamedByTheWords() throws Exception {
        StandInUser landlord = new StandInUser(SERVER, "secret12");
        String tag = landlord.phone.substring(5);
        SERVER.auditHouse(landlord.releaseHouse("Birch Lane 7 " + tag, "Birch Lane 7, Nanshan"), 1, "ok");
        SERVER.auditHouse(landlord.releaseHouse("Oak Road 3 " + tag, "Oak Road 3, Futian"), 1, "ok");
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");

        // The renting screen's search box → the search screen → the list of houses found.
        RentingMainActivity main = Robolectric.buildActivity(RentingMainActivity.class).setup().get();
        main.findViewById(R.id.et_search).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), toSearch.intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch.intent).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("Birch", true);
        shadowOf(main).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent toMore = awaitStarted(main);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, toMore).setup().get();
        // as a user does, the next words are typed once the list has settled (its next-page ask answered)
        await("the Birch house", () -> names(more).equals("[Birch Lane 7 " + tag + "]") && settled(more));

        // New words in the list's own search box, then words no house has.
        SearchView again = more.findViewById(R.id.et_search);
        again.setQuery("Oak Road 3 " + tag, true);
        await("the Oak house", () -> names(more).equals("[Oak Road 3 " + tag + "]") && settled(more));
        again.setQuery("Elm " + tag, true);
        await("no house", () -> names(more).equals("[]"));
    }

    @Test
    public void theRentingScreenRegistersTheDeviceForMessagesOnItsLogin() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");

        // Opened logged in, the renting screen logs in again for its data and registers the device.
        Robolectric.buildActivity(RentingMainActivity.class).setup();
        await("the renting screen's message registration on the stand-in",
                () -> SERVER.deviceTokens(phone).contains(GlobalParams.getPushId()));
    }

    @Test
    public void theRentingScreenRecreatedShowsTheCityPickedFromItsTab() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        ActivityController<RentingMainActivity> screen = Robolectric.buildActivity(RentingMainActivity.class).setup();
        await("the cities", () -> BasicDataParams.getCityList().size() > 1);

        // The system recreates the screen (a rotation, or the process back from the background);
        // then the city row of its tab → the city screen → the second city.
        screen.recreate();
        RentingMainActivity main = screen.get();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        main.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult toArea = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AreaActivity.class.getName(), toArea.intent.getComponent().getClassName());
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, toArea.intent).setup().get();
        RecyclerView cities = area.findViewById(R.id.list_city);
        layOut(cities);
        cities.getChildAt(1).performClick();
        shadowOf(main).receiveResult(toArea.intent, shadowOf(area).getResultCode(), null);

        String picked = BasicDataParams.getCityList().get(1).getName();
        assertEquals(picked, ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    /** The list is laid out with its rows and shows no spinner. */
    private static boolean settled(Activity more) {
        RecyclerView list = more.findViewById(R.id.list_house);
        return !list.isLayoutRequested() && !spinning(list);
    }

    private static boolean spinning(View view) {
        if (view instanceof ProgressBar) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (spinning(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String names(Activity more) {
        RecyclerView list = more.findViewById(R.id.list_house);
        List<String> names = new ArrayList<>();
        for (Object h : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((House) h).getHouseName());
        return names.toString();
    }
}
