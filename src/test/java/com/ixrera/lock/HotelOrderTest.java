/*
 * Registers and logs in a fresh user, then adds a hotel with three rooms of one type on SERVER. It
 * opens the order screen with the JSON extras for a one-night stay in that type, picks three rooms
 * in the count dialog, and fills the three guest rows that appear. Submitting and confirming the
 * reminder dialog starts the payment screen. The order is then marked paid on SERVER, and a WeChat
 * response with errCode 0, delivered through WXPayEntryActivity, must make the payment screen
 * start PayResultActivity.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.dialog.RemindDialog;
import app.hotel.premises.RoomChooseDialog;

import com.ixrera.lock.module.hotel.order.HotelOrderActivity;
import com.ixrera.lock.module.hotel.pay.result.PayResultActivity;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A hotel order for three rooms: each room's guest is typed, the order goes in, and WeChat's paid answer reaches the pay result. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderTest extends LSupport {

    @Test
    public void threeRoomOrderSubmitsAndIsPaidByWeChat() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        openMain();
        // The loop gives room numbers 101, 102 and 103, all with roomTypeId 1 and price 100. That
        // is the same type and price the extras below hand to the order screen.
        long hotel = SERVER.addHotel("{\"hotelName\":\"Inn " + phone + "\"}");
        for (int i = 1; i <= 3; i++) {
            SERVER.addPremises(hotel, "{\"roomNumber\":\"10" + i + "\",\"roomTypeId\":1,\"roomPrice\":100}");
        }
        // What the room screen hands on for one night in one of its room types
        Intent toOrder = new Intent().putExtra("hotelInformation", "{\"hotelId\":" + hotel + ",\"hotelName\":\"Inn\"}")
                .putExtra("hotelPremises", "{\"roomTypeId\":1,\"roomPrice\":100}")
                .putExtra("hotelSearch", "{\"rangDate\":{\"total\":1,\"startYear\":2030,\"startMonth\":1,\"startDay\":1,"
                        + "\"endYear\":2030,\"endMonth\":1,\"endDay\":2}}");
        HotelOrderActivity order = Robolectric.buildActivity(HotelOrderActivity.class, toOrder).setup().get();
        order.txtRoomNum.performClick();
        RoomChooseDialog rooms = (RoomChooseDialog) ShadowDialog.getLatestDialog();
        // The third entry of the dialog's count list is clicked, which the three guest rows below
        // rely on. await waits until the list has laid out that child.
        await("the room counts", () -> rooms.roomRecycler.getChildAt(2)).performClick();
        rooms.finishButton.performClick();
        for (int i = 0; i < 3; i++) {
            // room copies i so the lambda can capture an effectively final value.
            int room = i;
            // Each row is awaited because the list adds its rows after the count changes. The ID
            // number is a 17-digit prefix plus the row index, so guest 0 gets ...1230 and the
            // three numbers differ.
            View row = await("guest row " + room, () -> order.recyclerView.getLayoutManager().findViewByPosition(room));
            ((EditText) row.findViewById(R.id.editLivePerson)).setText("Guest" + room);
            ((EditText) row.findViewById(R.id.editLivePersonIDCardNo)).setText("11010119900101123" + room);
        }
        order.txtSubmitOrder.performClick();
        await("the guests' reminder", () -> ShadowDialog.getLatestDialog() instanceof RemindDialog);
        ((RemindDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent toPay = awaitStarted(order);

        // The payment screen is built from whatever class the order screen started, looked up by
        // name with screen(), so this step does not depend on which payment activity was chosen.
        Activity pay = Robolectric.buildActivity(screen(toPay.getComponent().getClassName()), toPay).setup().get();
        // SERVER records the order as paid before the success answer arrives, so the server's
        // state agrees with the answer that follows.
        SERVER.setOrderPaid(order.order.getOrderCode());
        PayResp answer = new PayResp();
        answer.errCode = 0;
        // errCode 0 is the success code of the WeChat SDK's PayResp. The entry activity is built
        // fresh and its onResp is called directly with that answer.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        // The payment screen, not the order screen, is expected to start the result screen.
        assertEquals(PayResultActivity.class.getName(), awaitStarted(pay).getComponent().getClassName());
    }
}
