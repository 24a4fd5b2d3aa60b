/*
 * Sends the two payment requests for the pay screen and routes each reply to the view. requestPay
 * creates a payment for a channel (1 WeChat, 2 Alipay) and passes the server's obj to showPayInfo
 * or showMessage2. confirmPayment marks the order paid and calls showPaySuccess when the server
 * answers ok. Both show loading first and hide it in every callback.
 */
package com.ixrera.lock.module.hotel.pay;

import app.util.LogUtils;
import app.util.JsonUtils;
import app.payment.request.OrderStatusUpdate;
import app.payment.request.PaymentCreate;
import app.hotel.pay.HomeRentPayBaseView;
import app.hotel.pay.HomeRentPayView;
import app.util2.ErrorMessageMapper;
import app.net.EmptyObserver;

import com.ixrera.xiaoyu.ui.balance.bean.WXpayQRcodeBean;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.xiaoyu.R;

public class HotelPayPresenter extends YMBasePresenter<HomeRentPayView> implements HomeRentPayBaseView {

    HotelPayPresenter(HomeRentPayView payView) {
        super(payView);
    }

    public void requestPay(String payBody, PayParam payParam, int paymentMethod) {
        int payType;
        try {
            // payType is the order's own type, separate from paymentMethod. For example, " 3 "
            // trims and parses to 3, while null or non-numeric text falls back to 1.
            payType = Integer.parseInt(payParam.getType().trim());
        } catch (Exception e) {
            payType = 1;
            e.printStackTrace();
        }
        view.showLoading();
        PaymentCreate paymentCreate = new PaymentCreate(view.getUserName(), view.getSessionId(), view.getUserPhone(), payBody,
                payParam.getOrderJson(), "" + paymentMethod, payType, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    if (paymentMethod == 1) {
                        WXpayQRcodeBean.ObjBean homeRentPayInfo = JsonUtils.fromJson(apiResponse.getObj(), WXpayQRcodeBean.ObjBean.class);
                        view.showPayInfo(homeRentPayInfo);
                    } else if (paymentMethod == 2) {
                        view.showMessage2(apiResponse.getObj());
                    }
                } else if (apiResponse.getRet() == Message.paymentOrderAlreadyExists) {
                    if (paymentMethod == 1) {
                        LogUtils.log("微信支付" + apiResponse.getObj());
                        WXpayQRcodeBean.ObjBean homeRentPayInfo = JsonUtils.fromJson(apiResponse.getObj(), WXpayQRcodeBean.ObjBean.class);
                        view.showPayInfo(homeRentPayInfo);
                    } else if (paymentMethod == 2) {
                        LogUtils.log("支付宝支付" + apiResponse.getObj());
                        view.showMessage2(apiResponse.getObj());
                    }
                } else {
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        paymentCreate.execute();
    }

    public void confirmPayment(String orderId, PayParam payParam) {
        if (payParam == null) {
            return;
        }
        int payType;
        try {
            payType = Integer.parseInt(payParam.getType().trim());
        } catch (Exception e) {
            payType = 1;
            e.printStackTrace();
        }
        view.showLoading();
        OrderStatusUpdate orderStatusUpdate = new OrderStatusUpdate(view.getUserName(), view.getSessionId(), view.getUserPhone(), orderId, payType, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    view.showPaySuccess();
                } else {
                    int errorMessage = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorMessage);
                    view.clearSession();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        orderStatusUpdate.execute();
    }
}
