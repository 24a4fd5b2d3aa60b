/*
 * Declares the payment, balance, cash-out and evaluation endpoints, relative to the Retrofit base
 * URL. Each method returns an RxJava2 Observable that emits one parsed body. GET methods send
 * their arguments as query parameters, while @FormUrlEncoded POSTs send them as form fields.
 * ApiManager hands this interface out through getBalanceApi.
 */
package com.ixrera.xiaoyu.api;

import com.ixrera.xiaoyu.common.bean.user_center.AlipayParamBean;
import com.ixrera.xiaoyu.common.bean.user_center.WxpayParamBean;
import com.ixrera.xiaoyu.ui.balance.bean.AlipayQRcodeBean;
import com.ixrera.xiaoyu.ui.balance.bean.BalanceBean;
import com.ixrera.xiaoyu.ui.balance.bean.CashoutBean;
import com.ixrera.xiaoyu.ui.balance.bean.PayResultBean;
import com.ixrera.xiaoyu.ui.balance.bean.WXpayQRcodeBean;
import com.ixrera.xiaoyu.ui.comment.bean.EvaluateBean;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * getAliQrCode and getWXQrCode call the same path with the same parameters and differ only in the
 * bean Gson fills, so the caller picks the parser by payment channel. Float prices are written
 * with String.valueOf, so 0.1f is sent as price=0.1.
 */
public interface BalanceApi {

    //获取支付宝二维码
    @GET("frontend/api/house/get_qrcode")
    Observable<AlipayQRcodeBean> getAliQrCode(@Query("userid") int userid, @Query("out_trade_no") String out_trade_no, @Query("body") String body, @Query("price") float price, @Query("pay_type") int pay_type, @Query("trans_type") int trans_type);

    //获取微信二维码
    @GET("frontend/api/house/get_qrcode")
    Observable<WXpayQRcodeBean> getWXQrCode(@Query("userid") int userid, @Query("out_trade_no") String out_trade_no, @Query("body") String body, @Query("price") float price, @Query("pay_type") int pay_type, @Query("trans_type") int trans_type);

    //获取订单支付结果
    @GET("frontend/api/house/get_pay_result")
    Observable<PayResultBean> getPayResult(@Query("userid") int userid, @Query("out_trade_no") String out_trade_no);

    //提现操作
    @FormUrlEncoded
    @POST("frontend/api/house/cashout")
    Observable<CashoutBean>cashout(@Field("userid") String userId,@Field("price") float price);

    //评价
    @FormUrlEncoded
    @POST("frontend/api/house/evaluate")
    Observable<EvaluateBean>evaluate(@FieldMap Map<String,Object> paramsMap);

    @POST
    Observable<ResponseBody> wxOrder(@Url String url, @Body RequestBody body);

    //获取余额
    @GET("frontend/api/house/get_balance")
    Observable<BalanceBean> getBalance(@Query("userid") String userId);

    //获取微信支付参数
    @GET("frontend/api/house/get_wx_qrcode")
    Observable<WxpayParamBean> getWxParam(@QueryMap HashMap<String, String> hashMap);

    //获取支付宝支付参数
    @GET("frontend/api/house/get_alipay_qrcode")
    Observable<AlipayParamBean> getAliParam(@QueryMap HashMap<String, String> hashMap);

    /**
     * Sends userid as a query parameter and parses the reply into MyevaluateBean.
     */
    @GET("frontend/api/house/my_evaluate")
    Observable<MyevaluateBean> fetchComment(@Query("userid") String userId);


}
