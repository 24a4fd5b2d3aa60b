/*
 * Maps one AllOrderList entry into either a HomeNetOrder or a HotelOrder, copying times, price,
 * deposit, serial number, code and ids field by field. The user id is the session's phone string
 * parsed as a long; the session supplies nothing else.
 */
package app.util2;

import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelOrder;

import app.base.SessionView;

public class OrderConverter {

    /**
     * Both the start/end time pair and the check-in pair take the check-in times. The premises id
     * becomes the home-net id, and the order id becomes the home-net order id.
     */
    public static HomeNetOrder toHomeNetOrder(SessionView session, AllOrderList allOrder) {
        HomeNetOrder order = new HomeNetOrder();
        order.setStartTime(allOrder.getCheckinStartTime());
        order.setEndTime(allOrder.getCheckinEndTime());
        order.setCreateTime(allOrder.getCreateTime());
        order.setPaymentAmount(allOrder.getPrice());
        order.setPaymentDeposit(allOrder.getDeposit());
        order.setOrderSerialNumber(allOrder.getOrderSerialnumber());
        order.setOrderCode(allOrder.getOrderCode());

        order.setCheckinStartTime(allOrder.getCheckinStartTime());
        order.setCheckinEndTime(allOrder.getCheckinEndTime());
        order.setHomeNetId(allOrder.getPremisesId());
        order.setHomeNetOrderId(allOrder.getOrderId());
        order.setOrderCode(allOrder.getOrderCode());
        // getUserPhone must contain only digits and fit in a long, or parseLong throws
        // NumberFormatException.
        order.setUserId(Long.parseLong(session.getUserPhone()));
        order.setStatus(allOrder.getStatus());
        return order;
    }

    /**
     * The hotel name comes from getName, and the premises id is kept as a separate field next to
     * the hotel id.
     */
    public static HotelOrder toHotelOrder(SessionView session, AllOrderList allOrder) {
        HotelOrder order = new HotelOrder();
        order.setStatus(allOrder.getStatus());
        order.setHotelId(allOrder.getHotelId());
        order.setPaymentAmount(allOrder.getPrice());
        order.setRoomTypeId(allOrder.getRoomTypeId());
        order.setCheckinStartTime(allOrder.getCheckinStartTime());
        order.setCheckinEndTime(allOrder.getCheckinEndTime());
        order.setPaymentDeposit(allOrder.getDeposit());
        order.setCreateTime(allOrder.getCreateTime());
        order.setOrderSerialNumber(allOrder.getOrderSerialnumber());
        order.setHotelName(allOrder.getName());
        order.setOrderCode(allOrder.getOrderCode());
        order.setOrderId(allOrder.getOrderId());

        order.setPremisesId(allOrder.getPremisesId());
        order.setOrderId(allOrder.getOrderId());
        order.setOrderCode(allOrder.getOrderCode());
        order.setHotelId(allOrder.getHotelId());
        // Same parse requirement on the session phone as for home-net orders.
        order.setUserId(Long.parseLong(session.getUserPhone()));
        return order;
    }
}
