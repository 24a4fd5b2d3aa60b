/*
 * Declares the two sides of the pay screen. IWXPayModel creates orders, queries a payment result
 * and starts Alipay, and reports every outcome asynchronously through an RxJava Observer or an
 * AlipayCallback. IWXPayView supplies the order inputs and receives the progress and outcome
 * calls.
 */
package com.ixrera.xiaoyu.ui.balance.wxpay;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.ui.balance.bean.AlipayQRcodeBean;
import com.ixrera.xiaoyu.ui.balance.bean.PayResultBean;
import com.ixrera.xiaoyu.ui.balance.bean.WXpayQRcodeBean;

import io.reactivex.Observer;

import java.util.Map;

public class WXPayContact {

    /**
     * 支付宝支付结束后的回调，result 为支付宝返回的结果
     */
    public interface AlipayCallback {
        void callback(Map<String, String> result);
    }

    /**
     * Every method returns void, so a caller learns of success or failure only through the
     * Observer or callback it passes in.
     */
    public interface IWXPayModel {

        /**
         * 获取支付宝支付订单
         *
         * @param userid
         * @param outTradeNo 订单号
         * @param body       商品描述
         * @param price      金额（元）
         * @param payType    支付方式
         * @param transType  交易类型
         * @param observer
         */
        void getAliPayQRcode(int userid, String outTradeNo, String body, float price, int payType, int transType,
                             Observer<AlipayQRcodeBean> observer);

        /**
         * 获取微信支付订单
         */
        void getWXPayQRcode(int userid, String outTradeNo, String body, float price, int payType, int transType,
                            Observer<WXpayQRcodeBean> observer);

        /**
         * 查询订单支付结果
         */
        void getPayResult(int userid, String outTradeNo, Observer<PayResultBean> observer);

        /**
         * 调起支付宝支付
         *
         * @param orderInfo 服务器签好的订单信息
         * @param callback
         */
        void toAliPay(String orderInfo, AlipayCallback callback);
    }

    public interface IWXPayView extends ImpBaseView {

        int getUserId();

        /**
         * 支付方式：0 支付宝，1 微信
         */
        int getPayType();

        int getTransType();

        /**
         * 金额（分）
         */
        float getMoney();

        String getMoneyDesc();

        /**
         * The same trade number goes both to order creation and to getPayResult, so a query only
         * finds an order created under that value.
         */
        String getOutTradeNo();

        IWXAPI getWXApi();

        void showProgress();

        void hideProgress();

        /**
         * Receives the map that toAliPay hands to its AlipayCallback.
         */
        void alipayResult(Map<String, String> result);

        void paySuccess();

        void payFaild();
    }
}
