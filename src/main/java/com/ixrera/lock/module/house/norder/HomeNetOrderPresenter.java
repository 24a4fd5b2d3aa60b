/*
 * Validates the guests entered in the view and submits the booking. submitOrder reads names and ID
 * numbers from the view, stops at the first empty name or bad ID with a message, and then builds a
 * HomeNetOrder from the first guest, the phone, the search dates and the listing. It sends this
 * with HomeNetOrderRequest. On Message.ok it calls view.placeOrder; other codes are mapped to a
 * message resource.
 */
package com.ixrera.lock.module.house.norder;

import android.text.TextUtils;

import app.api.ErrorObserver;
import app.api.home.HomeNetOrderRequest;
import app.home.order.OrderMarker;
import app.home.order.OrderView;
import app.util2.ErrorMessageMapper;
import app.util.ResUtils;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class HomeNetOrderPresenter extends YMBasePresenter<OrderView> implements OrderMarker{

    public HomeNetOrderPresenter(OrderView view) {
        super(view);
    }

    public void submitOrder()
    {

        // The name and ID lists are read index by index, so they must have the same order and
        // length.
        List<String> custNameList = view.getHistoryList();
        List<String> idCardList=view.getTagList();
        for(String name:custNameList)
        {
            if(TextUtils.isEmpty(name)) {
                view.showMessageRes(R.string.plz_input_name);
                return;
            }
        }
        // Each ID must be exactly 18 characters; for example "12345" (length 5) shows a message
        // naming that guest and aborts.
        for(int i=0;i<custNameList.size();i++) {
            String name= custNameList.get(i);
            String idCardNo=idCardList.get(i);
            if(TextUtils.isEmpty(idCardNo)||idCardNo.length()!=18)
            {
                String txt = ResUtils.getFormattedString(view.getContext2(), R.string.plz_input_who_cardno,name);
                view.showMessage(txt);
                return;
            }
        }
        String custPhone= view.getOrderNo();
        HotelSearchEntity hotelSearchEntity=view.getSearchEntity();
        HomeNetInformation homeNetInformation = view.getNetInfo();
        final HomeNetOrder hotelOrder=new HomeNetOrder();
        hotelOrder.setCheckinStartTime(hotelSearchEntity.getRangDate().getStartYearMonthDay());
        hotelOrder.setCheckinEndTime(hotelSearchEntity.getRangDate().getEndYearMonthDay());
        // Only the first guest's name and ID go into the order, even when several rooms have rows.
        hotelOrder.setGuestName( custNameList.get(0));
        hotelOrder.setGuestIdCardNo(idCardList.get(0));
        hotelOrder.setGuestPhone(custPhone);
        hotelOrder.setHomeNetId(homeNetInformation.getHomeNetId());
        hotelOrder.setPaymentDeposit(homeNetInformation.getDeposit());//保证金
        // The payment amount is the listing's unit price, not the total the activity shows.
        hotelOrder.setPaymentAmount(homeNetInformation.getPrice());
        new HomeNetOrderRequest(view, hotelOrder, new ErrorObserver<ApiResponseObj<HomeNetOrder>>(view) {
            @Override
            public void onNext(ApiResponseObj<HomeNetOrder> apiResponse) {
                if(apiResponse.getRet()== Message.ok) {
                    // Falls back to the locally built order when the response has no object.
                    HomeNetOrder result = hotelOrder;
                    if (apiResponse.getObj() != null)
                        result = apiResponse.getObj();
                    view.placeOrder(result);
                }else {
                    int resId = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(resId);
                }
            }
        }, clearSession()).execute();
    }
}
