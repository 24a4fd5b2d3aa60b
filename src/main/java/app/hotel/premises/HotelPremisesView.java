/*
 * Screen contract for hotel premises. Callers read from it the premises, hotel name, search
 * criteria, room and tag names, and hotel information, and they push back an order list or a list
 * of orders to display.
 */
package app.hotel.premises;

import app.base.SessionView;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderList;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ixrera.lock.model.entity.HotelSearchEntity;

import java.util.List;

public interface HotelPremisesView extends SessionView {

    HotelPremises getHotelPremises();

    String getHotelName();

    HotelSearchEntity getSearchEntity();

    List<String> getRoomNames();

    List<String> getTagNames();

    void showOrderList(List<HotelOrderList> orderList);

    void showOrders(List<HotelOrder> allOrders);

    HotelInformation getHotelInformation();

}
