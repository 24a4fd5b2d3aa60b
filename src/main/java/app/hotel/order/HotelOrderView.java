/*
 * Declares the calls for an order screen: refresh and reload; showing one order, alone or with its
 * detail; showing a client config or a page of orders; and reading back the status text and the
 * selected order.
 */
package app.hotel.order;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.tools.Page;

public interface HotelOrderView extends SessionView {

    void onRefresh();

    void reloadOrders();

    void showOrder(AllOrderList hotelOrder);

    void showOrderWithDetail(AllOrderList hotelOrder, HomeOrderDetail orderDetail);

    void showClientConfig(ClientConfig clientConfig);

    void showOrderPage(Page<AllOrderList> allOrderListPage);

    String getStatusText();

    AllOrderList getSelectedOrder();


}
