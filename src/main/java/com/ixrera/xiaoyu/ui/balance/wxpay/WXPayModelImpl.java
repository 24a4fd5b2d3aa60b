/*
 * Implements the pay model against the server and the Alipay SDK. Each of the three server calls
 * builds a request from getBalanceApi() and hands it, with the caller's Observer, to
 * ApiManager.toSubscribe. toAliPay wraps the SDK's payV2 in an Observable and forwards its result
 * map to an AlipayCallback. The stored Context is used only by toAliPay.
 */
package com.ixrera.xiaoyu.ui.balance.wxpay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.ui.balance.bean.AlipayQRcodeBean;
import com.ixrera.xiaoyu.ui.balance.bean.PayResultBean;
import com.ixrera.xiaoyu.ui.balance.bean.WXpayQRcodeBean;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.Callable;

public class WXPayModelImpl implements WXPayContact.IWXPayModel {

    /**
     * The paying screen; the Alipay SDK shows its pages on top of it.
     */
    private Context mContext;

    /**
     * Pass an Activity here: toAliPay casts mContext to Activity, and any other Context fails that
     * cast inside the callable.
     */
    public WXPayModelImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getAliPayQRcode(int userid, String outTradeNo, String body, float price, int payType, int transType,
                                Observer<AlipayQRcodeBean> observer) {
        // The arguments reach the API unchanged; this class does no conversion of price or of the
        // type codes.
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi()
                .getAliQrCode(userid, outTradeNo, body, price, payType, transType), observer);
    }

    @Override
    public void getWXPayQRcode(int userid, String outTradeNo, String body, float price, int payType, int transType,
                               Observer<WXpayQRcodeBean> observer) {
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi()
                .getWXQrCode(userid, outTradeNo, body, price, payType, transType), observer);
    }

    @Override
    public void getPayResult(int userid, String outTradeNo, Observer<PayResultBean> observer) {
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi().getPayResult(userid, outTradeNo), observer);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on the IO scheduler and the result is
     * delivered on the main thread.
     */
    @Override
    public void toAliPay(final String orderInfo, final WXPayContact.AlipayCallback callback) {
        // fromCallable defers creating the PayTask until toSubscribe subscribes, and it emits a
        // single value, so the callback runs at most once.
        Observable<Map<String, String>> payObservable = Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                PayTask alipay = new PayTask((Activity) mContext);
                return alipay.payV2(orderInfo, true);
            }
        });
        ApiManager.toSubscribe(payObservable, new Observer<Map<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Map<String, String> result) {
                // The SDK's result map is passed through as it is; this class does not read it.
                callback.callback(result);
            }

            @Override
            public void onError(Throwable e) {
                // A failure, such as the Activity cast throwing, is only logged; the callback is
                // not called, so the caller receives no result.
                LogUtils.e("WXPayModelImpl", "toAliPay", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
