package app.hotel.order.cancel;

import app.base.AppMarker;

import com.ralbedex.entity.hotel.HotelOrderList;

/**
 * Presenter side of the cancel list: the client config, the order detail, and cancelling one order.
 */
public interface HotelCancelListView extends AppMarker {

    void loadClientConfig();

    void loadOrderDetail();

    void cancelOrder(HotelOrderList order);
}
