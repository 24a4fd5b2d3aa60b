/*
 * Screen contract for the cancel flow. Callers push hotel order details, home order details and
 * client config into it, and read the current order list back through getOrderList.
 */
package app.hotel.order.cancel;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.house.ClientConfig;

public interface HotelCancelView extends SessionView {

    void showHotelOrderDetail(HotelOrderDetail hotelOrderDetail);

    void showClientConfig(ClientConfig clientConfig);

    void showHomeOrderDetail(HomeOrderDetail homeOrderDetail);

    AllOrderList getOrderList();

}
