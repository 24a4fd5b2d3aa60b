/*
 * Walks the hotel search on a phone-sized screen from a seeded hotel to the order screen. A fresh
 * user and one hotel with one room are created on SERVER. The search screen is then opened with
 * the search JSON built below, and the test waits until the first list row shows the hotel's name.
 * It checks that the list and the row take real space, then taps through to the room screen and
 * its booking bar. Each hop is checked by the started intent's class and by the hotel id inside
 * its hotelInformation JSON, and onScreen checks that the booking bar lies inside the window.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.util.JsonUtils;

import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.lock.module.hotel.order.HotelOrderActivity;
import com.ixrera.lock.module.hotel.room.HotelRoomActivity;
import com.ixrera.lock.module.hotel.search.SearchHotelActivity;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.house.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On a phone, the hotel search shows the hotel it finds as a row, the row opens the hotel's room
 * screen, and the room screen's booking bar opens the order screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HotelSearchTest extends LSupport {

    @Test
    public void hotelSearchShowsItsHitAndTheHitOpensItsRooms() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        String name = "Inn " + phone;
        // The hotel name embeds the fresh phone number, so the search key matches only this run's
        // hotel on the shared SERVER. Its cityId equals the city_code set on the search below.
        long hotel = SERVER.addHotel("{\"hotelName\":\"" + name + "\",\"cityId\":430100,\"address\":\"1 Lake Road\"}");
        SERVER.addPremises(hotel, "{\"roomNumber\":\"101\",\"roomTypeId\":1,\"roomPrice\":100}");

        // What the explore card's hotel page sends (InlandCardFragment.submitSearch): its city, the
        // stay and the typed name
        HotelSearchEntity search = new HotelSearchEntity();
        City city = new City();
        city.setCity_code(430100L);
        city.setCity_name("Changsha");
        search.setCity(city);
        search.setCityName("Changsha");
        RangeDate stay = new RangeDate();
        stay.setStartYear(2030);
        stay.setStartMonth(1);
        stay.setStartDay(1);
        stay.setEndYear(2030);
        stay.setEndMonth(1);
        stay.setEndDay(2);
        search.setRangDate(stay);
        search.setSearchKey(name);
        Intent toSearch = new Intent(RuntimeEnvironment.getApplication(), SearchHotelActivity.class)
                .putExtra("hotelSearch", JsonUtils.toJson(search));
        SearchHotelActivity results = Robolectric.buildActivity(SearchHotelActivity.class, toSearch).setup().get();

        // The probe returns null until position 0 is laid out and shows the name somewhere in its
        // visible text, so await keeps idling while results load.
        View hit = await("the hit row", () -> {
            View row = results.recyclerHotel.getLayoutManager().findViewByPosition(0);
            return row != null && shows(row, name) ? row : null;
        });
        // isShown alone passes for a zero-height view, so the list's height is checked as well.
        assertTrue("the list shows with a height", results.recyclerHotel.isShown() && results.recyclerHotel.getHeight() > 0);
        assertTrue("the hit row is laid out with a height", hit.isShown() && hit.getWidth() > 0 && hit.getHeight() > 0);
        // Exactly one result shows that the name matched this hotel alone.
        assertEquals("one hit", 1, results.hotelAdapter.getData().size());

        hit.performClick();
        Intent toRooms = awaitStarted(results);
        assertEquals(HotelRoomActivity.class.getName(), toRooms.getComponent().getClassName());
        // The id in the intent's JSON must be the one SERVER returned, which proves the tapped row
        // was this hotel.
        assertEquals(hotel, JsonUtils.fromJson(toRooms.getStringExtra("hotelInformation"), HotelInformation.class).getHotelId());

        // the room screen's booking bar shows below its scrolling details, and books the hotel
        HotelRoomActivity rooms = Robolectric.buildActivity(HotelRoomActivity.class, toRooms).setup().get();
        View book = rooms.txtPreCheckIn;
        // A bar pushed below the window by tall content would still pass isShown and the size
        // checks, so onScreen checks its position too.
        assertTrue("the booking bar's word is shown with a size on the screen", book.isShown()
                && book.getWidth() > 0 && book.getHeight() > 0 && onScreen(book));
        book.performClick();
        Intent toOrder = awaitStarted(rooms);
        assertEquals(HotelOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        // The hotel id must survive the second hop as well, from the room screen's extras into the
        // order screen's.
        assertEquals(hotel, JsonUtils.fromJson(toOrder.getStringExtra("hotelInformation"), HotelInformation.class).getHotelId());
    }

    /** The view lies within the phone's window (not pushed below it by the views above). */
    private static boolean onScreen(View view) {
        // getLocationInWindow fills at with x then y, and only y is used. For example, a 100 px
        // bar at y 1180 in a 1280 px root fits (1280 ≤ 1280), while at y 1200 it does not (1300 >
        // 1280). A negative y fails too.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return at[1] >= 0 && at[1] + view.getHeight() <= window.getHeight();
    }
}
