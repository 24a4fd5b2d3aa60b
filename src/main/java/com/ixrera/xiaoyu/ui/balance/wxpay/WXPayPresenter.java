/*
 * Starts a payment for the values the view supplies (user id, amount, description, order number,
 * transaction type) and later checks whether that order was paid. goQukPay chooses Alipay or
 * WeChat, asks the model for a payment order, then hands it to the matching SDK. For Alipay this
 * goes through the model's toAliPay. For WeChat a PayReq is sent through the view's API object.
 * Each request shows progress first and hides it in onNext or onError, and every subscription is
 * registered with addDisposable from BasePresenter.
 */
package com.ixrera.xiaoyu.ui.balance.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.ui.balance.bean.AlipayQRcodeBean;
import com.ixrera.xiaoyu.ui.balance.bean.PayResultBean;
import com.ixrera.xiaoyu.ui.balance.bean.WXpayQRcodeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WXPayPresenter extends BasePresenter {

    private WXPayContact.IWXPayView wxPayView;
    private WXPayContact.IWXPayModel wxPayModel;

    public WXPayPresenter(Context context,
                          WXPayContact.IWXPayView wxPayView) {
        this.wxPayView = wxPayView;
        wxPayModel = new WXPayModelImpl(context);
    }

    /**
     * Pay type 0 goes to Alipay and 1 to WeChat; any other value starts no request and shows no
     * progress.
     */
    public void goQukPay(){
        if (wxPayView.getPayType() == 0){
            skipToAliPay();
        } else if (wxPayView.getPayType() == 1){
            skipToWXPay();
        }
    }

    /**
     * Asks the model for the status of the current order number and turns the answer into
     * paySuccess or payFaild on the view.
     */
    public void checkPayStatu(){
        wxPayView.showProgress();
        int userid = wxPayView.getUserId();
        String outTradeNo = wxPayView.getOutTradeNo();

        wxPayModel.getPayResult(userid,outTradeNo,new Observer<PayResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PayResultBean value) {
                wxPayView.hideProgress();
                // Only a status of 1 counts as paid; a null response, a null obj or any other
                // status runs the same failure path by calling onError with null, which ignores
                // its argument.
                if (value == null || value.getObj() == null || value.getObj().getStatus() != 1){
                    onError(null);
                } else {
                    wxPayView.paySuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                wxPayView.hideProgress();
                wxPayView.payFaild();
            }

            @Override
            public void onComplete() {

            }
        });
    }




    private void skipToAliPay() {
        wxPayView.showProgress();
        int userid = wxPayView.getUserId();
        float payMoney = wxPayView.getMoney();
        String payMoneyDesc = wxPayView.getMoneyDesc();
        String orderNumber = wxPayView.getOutTradeNo();
        int transType = wxPayView.getTransType();

        // getMoney is divided by 100 as a float before sending, so 1250 is passed as 12.5; the
        // fifth argument is 1 here and 0 in the WeChat request.
        wxPayModel.getAliPayQRcode(userid,orderNumber,payMoneyDesc,payMoney/100,1,transType,
                new Observer<AlipayQRcodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AlipayQRcodeBean value) {
                        wxPayView.hideProgress();
                        // The response's obj is the order-info string given to the Alipay SDK
                        // through the model.
                        skipToAlipay(value.getObj());

                    }

                    @Override
                    public void onError(Throwable e) {
                        wxPayView.hideProgress();
                        wxPayView.showToastMsg(R.string.mz_pay_error_retry);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void skipToWXPay(){
        wxPayView.showProgress();
        int userId = wxPayView.getUserId();
        float payMoney = wxPayView.getMoney();
        String payMoneyDesc = wxPayView.getMoneyDesc();
        String orderNumber = wxPayView.getOutTradeNo();
        int transType = wxPayView.getTransType();
        wxPayModel.getWXPayQRcode(userId,orderNumber,payMoneyDesc,payMoney/100,0,transType,
                new Observer<WXpayQRcodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WXpayQRcodeBean value) {
                        wxPayView.hideProgress();
                        skipToWxpay(value.getObj());
                    }

                    @Override
                    public void onError(Throwable e) {
                        wxPayView.hideProgress();
                        wxPayView.showToastMsg(R.string.mz_pay_error_retry);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the server response field by field into a WeChat PayReq and sends it; nothing in this
     * class waits for or reads the payment outcome.
     */
    private void skipToWxpay(WXpayQRcodeBean.ObjBean bodyBean){
        PayReq req = new PayReq();

        req.appId = bodyBean.getAppid();
        req.partnerId = bodyBean.getPartnerid();
        req.prepayId = bodyBean.getPrepayid();
        req.nonceStr = bodyBean.getNoncestr();
        req.timeStamp = bodyBean.getTimestamp();
        req.packageValue = bodyBean.getPackage_str();
        req.sign = bodyBean.getSign();
        wxPayView.getWXApi().sendReq(req);
    }

    /**
     * The model runs Alipay with the order info, and the result map from its callback is passed to
     * the view unchanged.
     */
    private void skipToAlipay(String orderInfo){
        wxPayModel.toAliPay(orderInfo, new WXPayContact.AlipayCallback() {
            @Override
            public void callback(Map<String, String> result) {
                wxPayView.alipayResult(result);
            }
        });
    }
}
