/*
 * Registers and logs in a fresh user, adds a one-room hotel on the backend, books that room
 * through HotelOrderSubmitRequest and waits for the order code its observer stores. It then opens
 * the hotel pay screen with a PayParam carrying that code, and hands WXPayEntryActivity.onResp an
 * answer with error code 0. The backend never marks the order paid, so the test expects the
 * request_unpaid toast and no next activity started from the pay screen.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.wxapi.WXPayEntryActivity;
import com.ralbedex.entity.hotel.HotelOrder;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.data.GlobalParams;
import app.net.EmptyObserver;
import app.remote.request.hotel.HotelOrderSubmitRequest;
import app.util.JsonUtils;

/**
 * WeChat's answer to a pay request, handed to the app's WeChat callback screen, reaches the hotel
 * pay screen, which asks the backend for the order's payment: nothing was paid, so the order
 * stays unpaid and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayAnswerTest extends LSupport {

    @Test
    public void weChatsAnswerReachesThePayScreenAndTheUnpaidOrderStaysUnpaid() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        // The hotel name includes the fresh phone number, so every run books into a hotel of its
        // own.
        long hotel = SERVER.addHotel("{\"hotelName\":\"Inn " + phone + "\",\"cityId\":440300}");
        SERVER.addPremises(hotel, "{\"roomNumber\":\"101\",\"roomTypeId\":1,\"roomPrice\":100}");
        HotelOrder wanted = new HotelOrder();
        wanted.checkinStartTime = "2030-01-01 12:00:00";
        wanted.checkinEndTime = "2030-01-02 12:00:00";
        GlobalParams g = GlobalParams.getInstance();
        // The observer's onNext stores the created orders here, and the test thread reads them
        // back through made::get inside await.
        AtomicReference<List<HotelOrder>> made = new AtomicReference<>();
        new HotelOrderSubmitRequest(g.getDeviceId(), g.getSessionId(), g.getUserId(), "" + hotel, "1", "100",
                Collections.singletonList(wanted), new EmptyObserver<ApiResponseObj<List<HotelOrder>>>() {
                    @Override
                    public void onNext(ApiResponseObj<List<HotelOrder>> r) {
                        made.set(r.getObj());
                    }

                    // onError does nothing, so a failed submit leaves made unset.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, unbound()).execute();
        // Only the first created order is used; its orderCode is what links the pay screen to this
        // booking.
        String orderCode = await("the hotel order", made::get).get(0).orderCode;

        PayParam pay = new PayParam();
        pay.setOrderCode(orderCode);
        pay.setPrice("100");
        pay.setTitle("Inn");
        pay.setType("1");
        // The pay screen is loaded by class name through screen(), and it reads its input as
        // PayParam JSON from the "payParam" extra.
        Activity payScreen = Robolectric.buildActivity(screen("com.ixrera.lock.module.hotel.pay.HotelPayActivity"),
                new Intent().putExtra("payParam", JsonUtils.toJson(pay))).setup().get();

        // WeChat answers the pay request: the app's callback screen hands the code on
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp answer = new PayResp();
        // Even with error code 0 reported, the assertions below expect the unpaid message, so the
        // pay screen's verdict must come from the backend's order state and not from this code.
        answer.errCode = 0;
        callback.onResp(answer);

        String shown = await("the pay screen's message", ShadowToast::getTextOfLatestToast);
        assertEquals(payScreen.getString(R.string.request_unpaid), shown);
        // Staying on the pay screen is the unpaid path: no pay result screen may have been
        // started.
        assertNull("no pay result screen", shadowOf(payScreen).getNextStartedActivity());
    }
}
