/*
 * Drives the network calls of an order-cancel screen. It loads the client configuration, then the
 * detail for the view's current order, and it can send a refund for that order's first payment
 * record. Each request takes its credentials from the view, is built with an observer plus
 * clearSession(), and only starts on execute(). A reply whose ret equals Message.ok passes its
 * object to a view method. Any other ret is mapped to a string resource by ErrorMessageMapper and
 * shown. The view owns both the order (getOrderList) and the loading indicator.
 */
package com.ixrera.lock.module.hotel.myorder.cancel;

import app.net.EmptyObserver;
import app.api.ErrorObserver;
import app.api.home2.HomeOrderDetailQuery;
import app.remote.request.hotel.ClientConfigRequest;
import app.remote.request.hotel.HotelInformationRequest;
import app.payment.request.OrderRefund;
import app.data.HomeDataStore;
import app.hotel.order2.HotelOrderBaseView;
import app.hotel.order2.HotelOrderView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.pay.PaymentRecord;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class HotelMyOrderCancelPresenter extends YMBasePresenter<HotelOrderView> implements HotelOrderBaseView {

    public HotelMyOrderCancelPresenter(HotelOrderView view) {
        super(view);
    }


    /**
     * When HomeDataStore already holds a config, no request is made and no loading is shown. The
     * view then gets showClientConfig(null), not the cached object. Otherwise the config is
     * fetched and handed to showClientConfig.
     */
    public void loadClientConfig() {
        ClientConfig cc = HomeDataStore.getInstance().getClientConfig();
        if (cc != null) {
            view.showClientConfig(null);
            return;
        }
        view.showLoading();
        //获取客户端配置数据
        ClientConfigRequest ccRequest = new ClientConfigRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), new EmptyObserver<ApiResponseObj<ClientConfig>>() {
            @Override
            public void onNext(ApiResponseObj<ClientConfig> responseObj) {
                // On success the loading indicator stays visible, because only the failure paths
                // here hide it. Hiding it after a success is left to the view or a later request.
                if (responseObj.getRet() == Message.ok) {
                    ClientConfig obj = responseObj.getObj();
                    view.showClientConfig(obj);
                } else {
                    view.hideLoading();
                    int errorCode = responseObj.getRet();
                    int message = ErrorMessageMapper.getErrorStringRes(errorCode);
                    view.showMessageRes(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path hides loading, as a non-ok response does, before the
                // message.
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());

        ccRequest.execute();
    }

    /**
     * Branches on the order type: 4 fetches a home order detail, 1 fetches hotel information, and
     * any other type sends nothing. The two checks are separate ifs, but one type value can match
     * only one of them.
     */
    public void loadOrderDetail() {
        AllOrderList orderList = view.getOrderList();
        // The home query takes the whole view and order, its errors go to ErrorObserver, and this
        // path never calls showLoading.
        if (orderList.getType() == 4) {
            //家庭订单
            HomeOrderDetailQuery query = new HomeOrderDetailQuery(view, orderList, new ErrorObserver<ApiResponseObj<HomeOrderDetail>>(view) {
                @Override
                public void onNext(ApiResponseObj<HomeOrderDetail> responseObj) {
                    if (responseObj.getRet() == Message.ok) {
                        HomeOrderDetail obj = responseObj.getObj();
                        view.showHomeOrderDetail(obj);
                    } else {
                        int errorCode = responseObj.getRet();
                        int message = ErrorMessageMapper.getErrorStringRes(errorCode);
                        view.showMessageRes(message);
                    }
                }
            }, clearSession());
            query.execute();
        }
        if (orderList.getType() == 1) {
            view.showLoading();
            //加载酒店详情信息
            //酒店id
            long hotelId = orderList.getHotelId();
            // The hotel request is keyed by the hotel id turned into a string and is sent with
            // pattern "-1". For example, hotelId 123 gives premiseId "123".
            String pattern = "-1";
            //酒店楼栋id
            String premiseId = "" + hotelId;
            //获取hotel信息
            HotelInformationRequest hiRequest = new HotelInformationRequest(view.getUserName(), view.getSessionId(), pattern, premiseId, new EmptyObserver<ApiResponseObj<HotelInformation>>() {
                @Override
                public void onNext(ApiResponseObj<HotelInformation> responseObj) {
                    // Loading is hidden before the ret check, so it clears on both a success and
                    // an error ret.
                    view.hideLoading();
                    if (responseObj.getRet() == Message.ok) {
                        HotelInformation hotel = responseObj.getObj();
                        view.showHotelInformation(hotel);
                    } else {
                        int errorCode = responseObj.getRet();
                        int message = ErrorMessageMapper.getErrorStringRes(errorCode);
                        view.showMessageRes(message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                    view.showMessageRes(R.string.request_error);
                }
            }, clearSession());

            hiRequest.execute();
        }
    }

    /**
     * Requests a refund for the current order using only its first payment record. When the record
     * list is null or empty, nothing is sent and data_error is shown. On success the view
     * refreshes its orders.
     */
    public void refundPayment() {
        AllOrderList orderList = view.getOrderList();
        List<PaymentRecord> records = orderList.getRecords();
        if ((records == null) || (records.size() <= 0)) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        PaymentRecord paymentRecord = records.get(0);


        // Only type 4 is sent as order type 4; every other type, not just 1, is sent as 1.
        int orderType = 0;
        if (orderList.getType() == 4) {
            //家庭
            orderType = 4;
        } else {
            //酒店
            orderType = 1;
        }

        view.showLoading();
        // Numeric fields go out as strings built by concatenation, so an orderId of 42 becomes
        // "42". The "4" argument is passed as it stands.
        OrderRefund orderRefund = new OrderRefund(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                orderList.getOrderCode(), orderList.getOrderSerialnumber(), "4",
                paymentRecord.getOut_trade_no(), "" + paymentRecord.getPrice(),
                "" + paymentRecord.getPayType(), "" + orderList.getOrderId(), orderType,
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            view.refreshOrders();
                        } else {
                            int errorCode = response.getRet();
                            int message = ErrorMessageMapper.getErrorStringRes(errorCode);
                            view.showMessageRes(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the generic request_error message,
                        // which the other error handlers here don't do.
                        e.printStackTrace();
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession());

        orderRefund.execute();
    }
}
