/*
 * Drives the hotel order flow and the order list under Robolectric against the backend in SERVER.
 * The first test seeds a hotel with three rooms, fills one guest row per room on the order screen,
 * and submits. It then opens whichever pay screen the order started and delivers a successful
 * WeChat answer through WXPayEntryActivity. The other two tests go through openOrderList, which
 * books one room over the API as a new user, optionally marks it paid, and opens the cancel list
 * on that booking's row. rowStatus then reads that row's status text.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiService;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.net.RetrofitClient;
import app.util.JsonUtils;
import app.hotel.premises.RoomChooseDialog;

import com.ixrera.lock.module.hotel.myorder.cancel.list.HotelMyOrderListCancelActivity;
import com.ixrera.lock.module.hotel.order.HotelOrderActivity;
import com.ixrera.lock.module.hotel.pay.result.PayResultActivity;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.wxapi.WXPayEntryActivity;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderList;
import com.ralbedex.entity.pay.PaymentRecord;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A hotel order for three rooms: each room's guest is typed, the order goes in, and WeChat's paid answer reaches the pay result. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderTest extends LSupport {

    @Test
    public void threeRoomOrderSubmitsAndIsPaidByWeChat() throws Exception {
        // A new account for this test, logged in before the order screen opens, so the order is
        // made in that user's session.
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        openMain();
        long hotel = SERVER.addHotel("{\"hotelName\":\"Inn " + phone + "\"}");
        for (int i = 1; i <= 3; i++) {
            // Rooms 101, 102 and 103, all of room type 1 at price 100, match the roomTypeId and
            // roomPrice the intent below passes, so that type has three rooms to book.
            SERVER.addPremises(hotel, "{\"roomNumber\":\"10" + i + "\",\"roomTypeId\":1,\"roomPrice\":100}");
        }
        // What the room screen hands on for one night in one of its room types
        Intent toOrder = new Intent().putExtra("hotelInformation", "{\"hotelId\":" + hotel + ",\"hotelName\":\"Inn\"}")
                .putExtra("hotelPremises", "{\"roomTypeId\":1,\"roomPrice\":100}")
                .putExtra("hotelSearch", "{\"rangDate\":{\"total\":1,\"startYear\":2030,\"startMonth\":1,\"startDay\":1,"
                        + "\"endYear\":2030,\"endMonth\":1,\"endDay\":2}}");
        // setup() runs create, start and resume, so the screen has read the three extras and bound
        // its views before the clicks below.
        HotelOrderActivity order = Robolectric.buildActivity(HotelOrderActivity.class, toOrder).setup().get();
        order.txtRoomNum.performClick();
        RoomChooseDialog rooms = (RoomChooseDialog) ShadowDialog.getLatestDialog();
        // The child at index 2 is the dialog's third count, which the loop below relies on for
        // three guest rows at positions 0, 1 and 2; await hands the view back once the dialog's
        // list has laid it out.
        await("the room counts", () -> rooms.roomRecycler.getChildAt(2)).performClick();
        rooms.finishButton.performClick();
        for (int i = 0; i < 3; i++) {
            int room = i;
            // Rows are awaited by adapter position because the list lays them out after the count
            // changes; each guest gets a distinct name and an 18-character ID number ending in its
            // row index, e.g. row 2 ends in 1232.
            View row = await("guest row " + room, () -> order.recyclerView.getLayoutManager().findViewByPosition(room));
            ((EditText) row.findViewById(R.id.editLivePerson)).setText("Guest" + room);
            ((EditText) row.findViewById(R.id.editLivePersonIDCardNo)).setText("11010119900101123" + room);
        }
        order.txtSubmitOrder.performClick();
        // Submitting raises a RemindDialog about the guests, which is confirmed before waiting for
        // the screen the order starts.
        await("the guests' reminder", () -> ShadowDialog.getLatestDialog() instanceof RemindDialog);
        ((RemindDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent toPay = awaitStarted(order);

        // The pay screen's class comes from the started intent rather than being fixed, and it
        // opens with that same intent so it sees what the order screen passed on.
        Activity pay = Robolectric.buildActivity(screen(toPay.getComponent().getClassName()), toPay).setup().get();
        // The order is marked paid on the server before the WeChat answer arrives, so the paid
        // state is already there when the pay flow reacts to it; errCode 0 is the WeChat SDK's
        // success code.
        SERVER.setOrderPaid(order.order.getOrderCode());
        PayResp answer = new PayResp();
        answer.errCode = 0;
        // onResp is called directly on a freshly built entry activity, in place of the callback
        // the WeChat app would make.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        // The start is expected from the pay screen, not the entry activity: the answer has to
        // reach the open pay screen, which then opens PayResultActivity.
        assertEquals(PayResultActivity.class.getName(), awaitStarted(pay).getComponent().getClassName());
    }

    /** A booked (paid) order whose payment record shows a refund in progress shows that state in the order list. */
    @Test
    public void orderListShowsARefundingBooking() throws Exception {
        // A paid booking, since only its payment records are edited to the refund state below.
        HotelMyOrderListCancelActivity list = openOrderList(true);
        // the server's answer for the booking once its payment is being refunded (record status 5)
        for (HotelOrderList order : list.orderDetail.getOrders()) {
            for (PaymentRecord record : order.getRecords()) {
                record.setStatus(5);
            }
        }
        // The edited detail goes back through the screen's own display method, and the main looper
        // is idled so the row is rebound before it is read.
        list.showHotelOrderDetail(list.orderDetail);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在退款中", rowStatus(list));
    }

    /** Cancelling an unpaid order from the order list ends the loading and shows the order cancelled. */
    @Test
    public void orderListShowsACancelledOrder() throws Exception {
        HotelMyOrderListCancelActivity list = openOrderList(false);
        assertEquals("预定未支付", rowStatus(list));
        // Row 0 is the only booking; its cancel button raises a RemindDialog whose confirm sends
        // the cancel.
        list.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnCancelOrder).performClick();
        ((RemindDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        // The status text changes only after the cancel answers, so the test waits for the
        // cancelled text instead of reading it at once.
        await("the cancelled order", () -> "住客取消".equals(rowStatus(list)));
        // Once the cancelled row shows, the loading the cancel started must have ended.
        assertEquals(false, list.refreshLayout.isRefreshing());
    }

    /** A new user's one-room booking, paid or not, opened in the order list as HotelMyorderActivity's row passes it. */
    private static HotelMyOrderListCancelActivity openOrderList(boolean paid) throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        long hotel = SERVER.addHotel("{\"hotelName\":\"Inn " + phone + "\"}");
        long premises = SERVER.addPremises(hotel, "{\"roomNumber\":\"101\",\"roomTypeId\":1,\"roomPrice\":100}");
        // query holds the session fields every call needs; each request copies it into a new map,
        // so keys added for one call never reach another.
        ApiService api = RetrofitClient.create(ApiService.class);
        Map<String, String> query = new HashMap<>();
        query.put("deviceid", GlobalParams.getInstance().getDeviceId());
        query.put("sessionId", GlobalParams.getInstance().getSessionId());
        query.put("operatorId", GlobalParams.getInstance().getUserId());
        HotelOrder booking = new HotelOrder();
        booking.setHotelId(hotel);
        booking.setPremisesId(premises);
        booking.setGuestName("Guest");
        booking.setGuestIdCardNo("110101199001011234");
        booking.setGuestPhone(phone);
        booking.setCheckinStartTime("2030-01-01");
        booking.setCheckinEndTime("2030-01-02");
        booking.setPaymentAmount(100);
        Map<String, String> order = new HashMap<>(query);
        order.put("hotelid", "" + hotel);
        order.put("roomtypeid", "1");
        order.put("roomPrice", "100");
        order.put("param", JsonUtils.toJson(Collections.singletonList(booking)));
        // blockingFirst waits for the first answer; the one-element booking list yields one order,
        // whose code the payment calls use.
        String code = api.addHotelOrder(order).blockingFirst().getObj().get(0).getOrderCode();
        if (paid) {
            SERVER.setOrderPaid(code);
            Map<String, String> result = new HashMap<>(query);
            result.put("orderCode", code);
            api.loadPaymentResult(result).blockingFirst();
        }
        // First page of up to 15 orders; the new user's only booking is entry 0, passed as JSON
        // under "AllOrderList".
        Map<String, String> rows = new HashMap<>(query);
        rows.put("currentPageNum", "1");
        rows.put("pageSize", "15");
        Intent intent = new Intent().putExtra("AllOrderList",
                JsonUtils.toJson(api.loadAppOrderList(rows).blockingFirst().getObj().getData().get(0)));
        HotelMyOrderListCancelActivity list = Robolectric.buildActivity(HotelMyOrderListCancelActivity.class, intent).setup().get();
        // Returns once rowStatus is non-null, i.e. the first row has been laid out.
        await("the order row", () -> rowStatus(list));
        return list;
    }

    /** The status text of the list's first row; null until it shows. */
    private static String rowStatus(HotelMyOrderListCancelActivity list) {
        View row = list.recyclerView.getLayoutManager().findViewByPosition(0);
        // findViewByPosition gives null while position 0 has no view, which await takes as not
        // yet.
        return row == null ? null : ((TextView) row.findViewById(R.id.txtOrderStatus)).getText().toString();
    }
}
