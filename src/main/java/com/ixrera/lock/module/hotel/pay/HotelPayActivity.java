/*
 * Lets the user pay for an order by WeChat or Alipay before a countdown runs out. The order
 * arrives as PayParam JSON in the intent. The pay button asks the presenter to create a payment
 * for the chosen method, and the presenter then calls back showPayInfo (WeChat) or showMessage2
 * (Alipay). Success from either channel (broadcast code 0, or Alipay status 9000 through
 * AliPayHandler) calls presenter.confirmPayment, and a confirmed order ends in showPaySuccess. The
 * countdown disposable, the receiver and the handler are shared state that onDestroy releases.
 */
package com.ixrera.lock.module.hotel.pay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ResUtils;
import app.util.RxUtils;
import app.hotel.pay.HomeRentPayView;
import app.util2.ErrorMessageMapper;
import app.dialog.RemindDialog;

import com.alipay.sdk.app.PayTask;
import com.ixrera.xiaoyu.ui.balance.bean.WXpayQRcodeBean;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.lock.model.entity.pay.PayResult;
import com.ixrera.lock.module.hotel.pay.result.PayResultActivity;
import com.ixrera.lock.module.main.MainActivity;
import com.ixrera.xiaoyu.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HotelPayActivity extends YMBaseActivity<HotelPayPresenter> implements HomeRentPayView {

    @BindView(R.id.actionBar)
    YMActionBar actionBar;
    @BindView(R.id.txtPayTitle)
    TextView txtPayTitle;
    @BindView(R.id.checkBoxWechat)
    CheckBox checkBoxWechat;
    @BindView(R.id.checkBoxAliPay)
    CheckBox checkBoxAliPay;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.txtPayMoney)
    TextView txtPayMoney;
    @BindView(R.id.txtTimeCount)
    TextView txtTimeCount;

    /**
     * Always 1 or 2. The checkbox listeners keep it in step with whichever box is checked, and it
     * is sent to the presenter as the payment method.
     */
    private int payType = 1; // 支付方式 1 微信  2 支付宝

    private String payBody;
    /**
     * Stays null until initPayInfo parses the intent extra, so every pay and confirm path checks
     * it first.
     */
    private PayParam payParam;

    private IWXAPI wxApi;
    private BroadcastReceiver wxPayResultReceiver;

    /**
     * Set in onSubscribe and replaced by each startCountdown call, so at most one timer updates
     * the label.
     */
    private Disposable countdownDisposable;
    private AliPayHandler handler;

    /**
     * Holds the activity only weakly, so a payment result that arrives after the screen is gone is
     * dropped instead of touching a dead activity.
     */
    private static class AliPayHandler extends Handler {
        private WeakReference<HotelPayActivity> activityRef;

        AliPayHandler(HotelPayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            HotelPayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Only what == 1, posted by showMessage2, is handled, and its obj is the map returned
            // by payV2.
            switch (msg.what) {
                case 1:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    // 获取同步结果（仅作参考）
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.log("AliPayCode" + resultStatus);
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A status of 9000 still needs both the presenter and the order before the
                        // server is asked to confirm.
                        if (activity.presenter == null || activity.payParam == null) {
                            return;
                        }
                        activity.presenter.confirmPayment(activity.payParam.getOrderCode(), activity.payParam);
                    }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_pay;
    }

    @Override
    public HotelPayPresenter createPresenter() {
        return new HotelPayPresenter(this);
    }

    /**
     * The WeChat box is checked before the listeners are attached, so no callback fires and
     * payType keeps its default of 1. The handler is created here on the main thread, so Alipay
     * results are handled on the UI thread. The default 1800-second countdown starts before
     * initPayInfo, which may replace it or stop it using the order time.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.pay, backClickListener);
        checkBoxWechat.setChecked(true);
        initPayButton();
        initPayTypeListeners();
        initWxApi();
        handler = new AliPayHandler(this);
        startCountdown(1800, txtTimeCount);
        initPayInfo();
    }

    private void initPayInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String payParamStr = intent.getStringExtra("payParam");
        if (StringUtil.isNotEmpty(payParamStr)) {
            payParam = JsonUtils.fromJson(payParamStr, PayParam.class);
            LogUtils.log(payParamStr);
        }
        if (payParam == null) {
            return;
        }

        String price = payParam.getPrice();
        if (StringUtil.isNotEmpty(price)) {
            txtPayMoney.setText(
                    MessageFormat.format("{0}{1}", getResources().getString(R.string.rmb), price));
        }

        String title = payParam.getTitle();
        if (StringUtil.isNotEmpty(title)) {
            txtPayTitle.setText(title);
        }
        // Elapsed time since the order is split into whole days, then hours, then minutes. For
        // example, an order placed 12 minutes ago gives 0, 0 and 12.
        long days = 0;
        long hours = 0;
        long minutes = 0;
        String orderTime = payParam.getOrderTime();

        if (StringUtil.isNotEmpty(orderTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date curDate = sdf.parse(orderTime);
                Date endDate = new Date(System.currentTimeMillis());
                long diff = endDate.getTime() - curDate.getTime();
                days = diff / (1000 * 60 * 60 * 24);
                diff -= days * (1000 * 60 * 60 * 24);
                hours = diff / (1000 * 60 * 60);
                diff -= hours * (1000 * 60 * 60);
                minutes = diff / (1000 * 60);
                LogUtils.log("days--->" + days);
                LogUtils.log("hours--->" + hours);
                LogUtils.log("minutes--->" + minutes);
                // hours is a whole number, so this branch is taken once at least one full hour or
                // day has passed. The button is disabled and the label is frozen at 00:00.
                if (days > 0 || hours > 0.5) {
                    btnPay.setEnabled(false);
                    if (countdownDisposable != null) {
                        countdownDisposable.dispose();
                    }
                    txtTimeCount.setText(ResUtils.getFormattedString(this, R.string.format_pay_countdown, "00:00"));
                } else {
                    if (minutes > 30) {
                        btnPay.setEnabled(false);
                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                        }
                        txtTimeCount.setText(ResUtils.getFormattedString(this, R.string.format_pay_countdown, "00:00"));
                    } else {
                        btnPay.setEnabled(true);
                        // Restarts the timer with what is left of the window. For example, 12
                        // elapsed minutes gives 29 - 12 = 17, so the timer runs 1020 seconds.
                        int temCount = 29 - Integer.parseInt(String.valueOf(minutes));
                        startCountdown(temCount * 60, txtTimeCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPayTypeListeners() {
        // Unchecking one box checks the other, so exactly one method is always selected. The
        // second listener then sets payType and unchecks a box that is already unchecked, which
        // fires no further change.
        checkBoxWechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                payType = 1;
                checkBoxAliPay.setChecked(false);
            } else {
                checkBoxAliPay.setChecked(true);
                checkBoxWechat.setChecked(false);
            }
            LogUtils.log("支付方式1--->" + payType);
        });
        checkBoxAliPay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                payType = 2;
                checkBoxWechat.setChecked(false);
            } else {
                checkBoxWechat.setChecked(true);
                checkBoxAliPay.setChecked(false);
            }
            LogUtils.log("支付方式2--->" + payType);
        });
    }

    /**
     * WeChat reports its result as a broadcast with this action. The int extra is -1 when missing,
     * which dispatchWxPayResult ignores.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxPayResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getParcelableExtra("wxpayResult");
                int wxpayResultCode = intent.getIntExtra("wxpayResult", -1);
                dispatchWxPayResult(wxpayResultCode);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixrera.lock.wxpayResult");
        // From Android 13 the receiver is registered as not exported, so only broadcasts sent from
        // inside this app reach it. It must be unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPayResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayResultReceiver, intentFilter);
        }
    }

    @SuppressLint("CheckResult")
    private void initPayButton() {
        // throttleFirst passes only the first tap in any 2-second window, so a double tap cannot
        // create two payments. The subscription ends with the activity lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(btnPay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> {
                    if (presenter == null) {
                        return;
                    }
                    payBody = getResources().getString(R.string.pay_body);
                    LogUtils.log(String.valueOf(payParam));
                    if (payParam != null) {
                        presenter.requestPay(payBody, payParam, payType);
                    } else {
                        showMessageRes(ErrorMessageMapper.getErrorStringRes(Message.invalid_parameter));
                    }
                });
    }

    private void dispatchWxPayResult(int wxpayResultCode) {
        // Only code 0 leads to confirmation. All other codes, including the -1 default, leave the
        // screen unchanged so the user can try again.
        switch (wxpayResultCode) {
            case -4:
                break;
            case -2:
                break;
            case -1:
                break;
            case 0:
                //成功
                LogUtils.log("wxpayResult: 微信支付成功");
                if (presenter != null && payParam != null) {
                    presenter.confirmPayment(payParam.getOrderCode(), payParam);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    private void startCountdown(final int leftDuration, final TextView txtTimeCount) {
        // 防护，防止多次启动计时器
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Emits leftDuration down to 0 once a second, with the first value emitted at once, so
        // leftDuration + 1 values in total. Values are shown on the main thread because interval
        // ticks on a background scheduler.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(leftDuration + 1)
                .map(aLong -> leftDuration - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (txtTimeCount != null) {
                            // Seconds are split into minutes and zero-padded seconds. For example,
                            // 1800 becomes "30:00" and 65 becomes "1:05".
                            long mi = (aLong / 60);
                            String ss = String.valueOf((aLong - mi * 60));
                            if (ss.length() == 1) {
                                ss = MessageFormat.format("{0}{1}", 0, ss);
                            }
                            String time = MessageFormat.format("{0}:{1}", mi, ss);
                            txtTimeCount.setText(ResUtils.getFormattedString(HotelPayActivity.this, R.string.format_pay_countdown, time));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    // Runs only when the timer reaches 0, not when it is disposed. Confirming the
                    // dialog leaves through onBackPressed.
                    @Override
                    public void onComplete() {
                        btnPay.setEnabled(false);
                        String tip = ResUtils.getString(HotelPayActivity.this, R.string.pay_timeout_hint);
                        RemindDialog remindDialog = new RemindDialog(HotelPayActivity.this, tip);
                        remindDialog.setCancelCallback(new RemindDialog.RemindActionListener() {
                            @Override
                            public void onConfirm() {
                                HotelPayActivity.this.onBackPressed();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        remindDialog.show();
                    }
                });
    }

    @Override
    public void showPayInfo(WXpayQRcodeBean.ObjBean payInfo) {
        LogUtils.log("wxPayEvent");
        if (payInfo == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackage_str();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        wxApi.sendReq(req);
    }

    @Override
    public void showMessage2(String orderInfo) {
        // payV2 blocks until Alipay returns, so it runs on its own thread and posts the result map
        // to the handler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(HotelPayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            android.os.Message msg = new android.os.Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The order JSON is passed on to the result screen, and finish keeps back navigation from
     * returning to this payment page.
     */
    @Override
    public void showPaySuccess() {
        Intent intent = new Intent(HotelPayActivity.this, PayResultActivity.class);
        intent.putExtra("payParam", JsonUtils.toJson(payParam));
        startActivity(intent);

        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Unregisters the receiver, drops pending Alipay messages and stops the timer, so none of them
     * can call into the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPayResultReceiver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
}
