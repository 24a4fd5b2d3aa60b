/*
 * Screen contract for the order list. It accepts hotel information, client config and home order
 * detail, can be told to refresh its orders, and returns its current order list.
 */
package app.hotel.order2;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.house.ClientConfig;

public interface HotelOrderView extends SessionView {

    void refreshOrders();

    AllOrderList getOrderList();

    void showHotelInformation(HotelInformation information);

    void showClientConfig(ClientConfig clientConfig);

    void showHomeOrderDetail(HomeOrderDetail homeOrderDetail);

}
