/*
 * Shows the user's balance from the balance API and tops it up through WXPayPresenter. The
 * presenter calls back into this screen as its view for the user id, the pay type, the amount in
 * fen, the trade number and the WeChat API. A tap on pay checks the amount and the pay method,
 * makes a fresh trade number and starts the payment. Alipay results come back through
 * alipayResult, while WeChat results are checked with the server in onResume, once the user
 * returns. A confirmed payment clears the input and reloads the balance.
 */
package com.ixrera.xiaoyu.ui.balance.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.User;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.balance.bean.BalanceBean;
import com.ixrera.xiaoyu.ui.balance.chargemoney.ChargeMoneyActivity;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;
import com.ixrera.xiaoyu.ui.balance.wxpay.WXPayContact;
import com.ixrera.xiaoyu.ui.balance.wxpay.WXPayPresenter;
import com.ixrera.xiaoyu.ui.balance.wxpay.YumeiPayItem;
import com.ixrera.xiaoyu.ui.balance.wxpay.params.YumeiPayObj;
import com.ixrera.xiaoyu.ui.balance.wxpay.utils.MStringUtil;
import com.ixrera.xiaoyu.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 我的余额：显示当前余额，用支付宝或微信充值，右上角进入提现
 */
public class BalanceActivity extends BaseActivity implements WXPayContact.IWXPayView, YumeiPayItem.PayItemChangeListener {

    /**
     * Placeholder value, as in the other WeChat pay screens.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 支付方式：0 支付宝，1 微信
     */
    private static final int PAY_TYPE_ALIPAY = 0;
    /**
     * getPayType compares against this to arm the onResume check for WeChat.
     */
    private static final int PAY_TYPE_WECHAT = 1;
    /**
     * 交易类型：0 余额充值
     */
    private static final int TRANS_TYPE_RECHARGE = 0;
    /**
     * 支付宝支付成功的 resultStatus
     */
    private static final String ALIPAY_SUCCESS = "9000";

    @BindView(R.id.txtBalanceNow)
    TextView txtBalanceNow;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.payAlipay)
    YumeiPayItem payAlipay;
    @BindView(R.id.payWechat)
    YumeiPayItem payWechat;
    @BindView(R.id.btnPay)
    Button btnPay;

    /**
     * Created in init with this screen as both context and view; disposed in onDestroy.
     */
    private WXPayPresenter presenter;
    private IWXAPI wxApi;
    /**
     * Created on demand by showProgress and set back to null by hideProgress.
     */
    private LoadingBar loadingBar;
    /**
     * Made fresh in onPay before each payment and read back by the presenter through
     * getOutTradeNo; it is null until the first tap.
     */
    private String outTradeNo;
    /**
     * Armed in onPay for WeChat only and consumed once in onResume, so the server check runs once
     * per payment.
     */
    private boolean waitingWechatResult = false;
    /**
     * Holds only the balance request; the presenter's own requests are disposed through
     * presenter.dispose.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int setContentView() {
        return R.layout.activity_balance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.my_balance, null);
        setTitleRight(R.string.mz_balance_out, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ChargeMoneyActivity.class);
            }
        });
        // Created and registered in init, so the API is ready before the first payment.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        wxApi.registerApp(WX_APP_ID);

        // Alipay starts checked and WeChat unchecked, so one method is already selected when the
        // screen opens.
        payAlipay.setValues(new YumeiPayObj(PAY_TYPE_ALIPAY, R.mipmap.alipay,
                getString(R.string.alipay), getString(R.string.alipay_desc), true));
        payWechat.setValues(new YumeiPayObj(PAY_TYPE_WECHAT, R.mipmap.wechat,
                getString(R.string.wechat_pay), getString(R.string.wechat_pay_desc), false));
        // Both items report to itemChange, which keeps the choice exclusive.
        payAlipay.setPayItemChangeListener(this);
        payWechat.setPayItemChangeListener(this);

        presenter = new WXPayPresenter(this, this);
        loadBalance();
    }

    /**
     * 两种支付方式只能选一种
     */
    @Override
    public void itemChange(YumeiPayItem payItem, boolean isChecked) {
        // Only a newly checked item clears the other. Unchecking leaves both unchecked, a state
        // that onPay rejects.
        if (isChecked) {
            YumeiPayItem other = payItem == payAlipay ? payWechat : payAlipay;
            if (other.isChecked()) {
                other.setChecked(false);
            }
        }
    }

    private void loadBalance() {
        // The progress bar is hidden again in onNext or onError.
        showProgress();
        // getUserId returns 0 when nobody is logged in, and that 0 is still sent.
        ApiManager.toSubscribe(ApiManager.getInstance().getBalanceApi().getBalance(String.valueOf(getUserId())),
                new Observer<BalanceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BalanceBean balanceBean) {
                        hideProgress();
                        // A null reply or obj leaves the old text, so a failed read keeps the last
                        // balance shown.
                        if (balanceBean != null && balanceBean.getObj() != null) {
                            txtBalanceNow.setText(String.valueOf(balanceBean.getObj().getBalance()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the progress bar is hidden; no message is shown.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick(R.id.btnPay)
    public void onPay() {
        // getMoney yields 0 for empty or unparsable input, so this check catches both, along with
        // negative amounts such as "-5", which becomes -500.
        if (getMoney() <= 0) {
            ToastUtils.showShortToast(this, R.string.please_input_recharge_money);
            return;
        }
        // An uncheck in itemChange can leave neither method selected, which this check catches.
        if (!payAlipay.isChecked() && !payWechat.isChecked()) {
            ToastUtils.showShortToast(this, R.string.please_select_pay_mode);
            return;
        }
        // Each attempt gets a new trade number, so a retry never reuses the previous one.
        outTradeNo = MStringUtil.getRandomOutTradeNo();
        // Set before the payment starts, because WeChat moves the user to its own app and the
        // result is only checked when this screen resumes.
        waitingWechatResult = getPayType() == PAY_TYPE_WECHAT;
        presenter.goQukPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从微信返回后向服务器查询支付结果
        if (waitingWechatResult) {
            // Cleared before the check so that a later resume does not query again.
            waitingWechatResult = false;
            presenter.checkPayStatu();
        }
    }

    @Override
    public int getUserId() {
        User user = BaseApplication.getInstance().getCurrentUser();
        // 0 stands for no logged-in user; the long id is narrowed to int.
        return user == null ? 0 : (int) user.getUserId();
    }

    @Override
    public int getPayType() {
        // WeChat is returned when it is checked; otherwise Alipay's type is returned even if
        // Alipay is unchecked, a case onPay rules out beforehand.
        return payWechat.isChecked() ? payWechat.getPayType() : payAlipay.getPayType();
    }

    @Override
    public int getTransType() {
        return TRANS_TYPE_RECHARGE;
    }

    /**
     * 输入的金额（元）换算为分
     */
    @Override
    public float getMoney() {
        // Example: "12.34" gives 1234 fen, and empty text gives 0.
        String money = editMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            return 0;
        }
        try {
            return Math.round(Float.parseFloat(money) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getMoneyDesc() {
        return getString(R.string.balance_recharge);
    }

    @Override
    public String getOutTradeNo() {
        return outTradeNo;
    }

    @Override
    public IWXAPI getWXApi() {
        return wxApi;
    }

    @Override
    public void showProgress() {
        // Created on demand; because hideProgress drops it, each show after a hide builds a new
        // bar.
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        loadingBar.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no bar is showing, so onDestroy can call it at any time.
        if (loadingBar != null && loadingBar.isShowing()) {
            loadingBar.dismiss();
            loadingBar = null;
        }
    }

    @Override
    public void alipayResult(Map<String, String> result) {
        // Only the success status triggers a server check. Any other status, or a null map, is
        // reported as a failure at once without asking the server.
        if (result != null && ALIPAY_SUCCESS.equals(result.get("resultStatus"))) {
            // The server's answer, through paySuccess or payFaild, decides the final result.
            presenter.checkPayStatu();
        } else {
            payFaild();
        }
    }

    @Override
    public void paySuccess() {
        ToastUtils.showShortToast(this, R.string.pay_success);
        // The input is cleared and the balance reloaded, so the new total includes the top-up.
        editMoney.setText("");
        loadBalance();
    }

    @Override
    public void payFaild() {
        ToastUtils.showShortToast(this, R.string.pay_fail);
    }

    @Override
    public void showToastMsg(int msg) {
        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void showErrorMsg(int msg) {
        super.showErrorMsg(msg);
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the bar before the window goes away, then cancels the balance request and the
        // presenter's work.
        hideProgress();
        mCompositeDisposable.dispose();
        presenter.dispose();
        super.onDestroy();
    }
}
