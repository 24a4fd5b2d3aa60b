/*
 * Screen contract for order detail. It receives home and hotel order details, hotel information,
 * client config and the full order list. It can be asked to refresh, and it returns its current
 * order list on request.
 */
package app.hotel.order.detail;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.house.ClientConfig;

public interface HotelDetailView extends SessionView {

    void showHomeOrderDetail(HomeOrderDetail homeOrderDetail);

    void showHotelInformation(HotelInformation hotelInformation);

    void showHotelOrderDetail(HotelOrderDetail hotelOrderDetail);

    void showClientConfig(ClientConfig clientConfig);

    void showAllOrderList(AllOrderList allOrderList);

    void refreshDetail();

    AllOrderList getOrderList();

}
