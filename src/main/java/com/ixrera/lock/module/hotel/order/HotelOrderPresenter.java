/*
 * Drives the two network steps of a hotel booking for a HotelPremisesView. submitOrder validates
 * the guest names and 18-character ID numbers read from the view, builds one HotelOrder per guest
 * and posts them, passing a successful non-empty result to view.showOrders. requestOrderDetail
 * fetches the details of one chosen order and passes its order list to view.showOrderList. Both
 * methods show a loading state before the request and hide it on every response or error, mapping
 * non-ok return codes to message resources.
 */
package com.ixrera.lock.module.hotel.order;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.util.ResUtils;
import app.hotel.premises.HotelPremisesBaseView;
import app.hotel.premises.HotelPremisesView;
import app.util2.ErrorMessageMapper;
import app.remote.request.hotel.HotelOrderDetailRequest;
import app.remote.request.hotel.HotelOrderSubmitRequest;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.hotel.HotelOrderList;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderPresenter extends YMBasePresenter<HotelPremisesView> implements HotelPremisesBaseView {

    public HotelOrderPresenter(HotelPremisesView view) {
        super(view);
    }

    /**
     * On Message.ok, the detail's order list goes to the view. Any other code is turned into a
     * string resource by ErrorMessageMapper, and a transport error shows a generic request error.
     */
    public void requestOrderDetail(HotelOrder order) {
        view.showLoading();
        HotelOrderDetailRequest request = new HotelOrderDetailRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), order,
                new EmptyObserver<ApiResponseObj<HotelOrderDetail>>() {
            @Override
            public void onNext(ApiResponseObj<HotelOrderDetail> t) {
                view.hideLoading();
                if (t.getRet() == Message.ok) {
                    List<HotelOrderList> list = t.getObj().getOrders();
                    view.showOrderList(list);
                } else {
                    int strId = ErrorMessageMapper.getErrorStringRes(t.getRet());
                    view.showMessageRes(strId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }

        }, clearSession());
        request.execute();
    }


    /// 提交订单
    public void submitOrder(){
        // Names and ID numbers come from the same guest rows and are paired by index. All names
        // are checked before any ID number, so an empty name is reported first.
        List<String> listName =  view.getTagNames();
        List<String> listRoomName = view.getRoomNames();
        for (String item: listName) {
            if(TextUtils.isEmpty(item)) {
                view.showMessageRes(R.string.plz_input_name);
                return;
            }
        }
        for (int i=0;i<listName.size();i++){
            String user = listName.get(i);
             String roomName = listRoomName.get(i);
             // An ID entry that is empty or not exactly 18 characters stops submission with a
             // message naming that guest.
             if(TextUtils.isEmpty(roomName) ||roomName.length()!=18){
                 String error = ResUtils.getFormattedString(view.getContext2(), R.string.plz_input_who_cardno,user );
                 view.showMessage(error);
                 return;
             }
        }
        // getHotelName returns the unmasked contact phone, which is used as every order's guest
        // phone.
        String phone = view.getHotelName();
        HotelSearchEntity entity = view.getSearchEntity();
        HotelInformation information = view.getHotelInformation();
        HotelPremises premises = view.getHotelPremises();
        List<HotelOrder> list =new ArrayList();
        for(int i=0;i<listName.size();i++){
            HotelOrder order = new HotelOrder();
            // The user id is the numeric value of the user phone; if that does not parse, for
            // example when it is empty or contains non-digits, -1 is sent.
            try {
                order.setUserId( Long.parseLong(view.getUserPhone()));
            }catch (Exception e){
                order.setUserId(-1);
            }
            order.setHotelId(information.getHotelId());
            order.setPremisesId(premises.getPremisesId());
            order.setGuestName(listName.get(i));
            order.setGuestIdCardNo( listRoomName.get(i));
            order.setGuestPhone(phone);
            order.setCheckinStartTime(entity.getRangDate().getStartYearMonthDay());
            order.setCheckinEndTime(entity.getRangDate().getEndYearMonthDay());
            // Each order carries the single room price as its payment amount, not the computed
            // total.
            order.setPaymentAmount(premises.getRoomPrice());
            list.add(order);
        }
        view.showLoading();
        HotelOrderSubmitRequest request = new HotelOrderSubmitRequest(view.getUserName(),view.getSessionId(),view.getUserPhone()
                ,information.getHotelId()+"",premises.getRoomTypeId()+"",premises.getRoomPrice()+"",list, new EmptyObserver<ApiResponseObj<List<HotelOrder>>>() {
            @Override
            public void onNext(ApiResponseObj<List<HotelOrder>> t) {
                view.hideLoading();
                // A successful response with a null or empty list only hides the loading state;
                // nothing else is shown.
                if (t.getRet() == Message.ok) {
                    if(t.getObj()==null ||t.getObj().size()<=0){
                        return;
                    }
                    view.showOrders(t.getObj());
                } else {
                    int strId = ErrorMessageMapper.getErrorStringRes(t.getRet());
                    view.showMessageRes(strId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }

        }, clearSession());
        request.execute();

    }
}
