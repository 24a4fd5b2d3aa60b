/*
 * Declares the calls an order list view makes on its presenter; the detail and status-change calls
 * each take the list entry they act on, while the two loads take no argument.
 */
package com.app.lock.module.hotel.myorder;

import com.ralbedex.entity.hotel.AllOrderList;

/**
 * Presenter side of the hotel order list: loading pages and the client config, the detail of one
 * order, and the status changes an order goes through.
 */
public interface IHotelMyorderPresenter {

    void loadOrders();

    void loadClientConfig();

    void loadOrderDetail(AllOrderList orderList);

    void cancelOrder(AllOrderList orderList);

    void confirmOrder(AllOrderList orderList);

    void checkOutOrder(AllOrderList orderList);

    void finishOrder(AllOrderList orderList);
}
