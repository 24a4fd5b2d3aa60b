/*
 * Runs the payment screen for a house contract order: the user picks a payment method from a
 * four-row list, and the order is confirmed once payment goes through. Setup binds four
 * presenters, reads the user id from the login state, builds the list, parses the contract from
 * the "houseContract" extra and requests the balance, whose response fills the first row. The
 * confirm button acts on the selected row. Balance confirms the order at once, WeChat fetches
 * parameters and sends a PayReq, and Alipay fetches an order string and runs PayTask. A WeChat
 * success comes back as an EventBus event that also confirms the order, which opens the success
 * screen and finishes this activity.
 */
package com.ixrera.xiaoyu.ui.house_source_release.contract_payment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.tools.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.entity.PaymentBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.common.bean.user_center.AlipayParamBean;
import com.ixrera.xiaoyu.common.bean.user_center.UserBalance;
import com.ixrera.xiaoyu.common.bean.user_center.WxpayParamBean;
import com.ixrera.xiaoyu.common.message.WxPayMessageEvent;
import com.ixrera.xiaoyu.model.confirm_order.ConfirmOrderContract;
import com.ixrera.xiaoyu.model.confirm_order.ConfirmOrderPresenter;
import com.ixrera.xiaoyu.model.get_alipay_order_param.GetAlipayParamContract;
import com.ixrera.xiaoyu.model.get_alipay_order_param.GetAlipayParamPresenter;
import com.ixrera.xiaoyu.model.get_balance.GetBalanceContract;
import com.ixrera.xiaoyu.model.get_balance.GetBalancePresenter;
import com.ixrera.xiaoyu.model.get_wxpay_order_param.GetWxpayOrderParamContract;
import com.ixrera.xiaoyu.model.get_wxpay_order_param.GetWxpayOrderParamPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.PaymentMethodAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.success_payment_order.SuccessPaymentActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseContractPaymentActivity extends BaseActivity implements ConfirmOrderContract.View, GetAlipayParamContract.View, GetBalanceContract.View, GetWxpayOrderParamContract.View {

    /**
     * Holds the contract parsed in initData; getHouseId and getOrderId read it, so they rely on
     * the "houseContract" extra having been present.
     */
    private HouseContractBean.ObjBean objBean;

    /**
     * Latest balance from the balance presenter; it is shown in list row 0.
     */
    private float userBalance = 0;

    @BindView(R.id.list_pay)
    RecyclerView listPay;

    private PaymentMethodAdapter paymentMethodAdapter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The four presenters are created and bound in bindPresenter, then unbound and destroyed in
     * onDestroy.
     */
    private ConfirmOrderContract.Presenter mConfirmOrderPresenter;
    private GetWxpayOrderParamContract.Presenter mGetWxpayOrderParamPresenter;
    private GetBalanceContract.Presenter mGetBalanceContract;
    /**
     * Stays 0 unless initUserId finds a logged-in user with a non-empty id.
     */
    private long userId;
    private GetAlipayParamContract.Presenter mGetAlipayParamPresenter;

    public static String ALI_APP_ID = "YOUR_ALI_APP_ID";
    /**
     * Passed to WXAPIFactory.createWXAPI when a WeChat payment is launched.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected int setContentView() {
        return R.layout.activity_house_contract_payment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Presenters must exist before initData requests the balance, and the adapter must exist
        // before the balance response writes into row 0.
        bindPresenter();
        initUserId();
        initAdapter();
        initData();
        setTitleAndBack(R.string.pay);
        // Swiping is disabled, so the layout works only as a spinner driven by showLoading and
        // closeLoading.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Registers for WxPayMessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, objBean stays null.
            objBean = JSON.parseObject(extras.getString("houseContract"), HouseContractBean.ObjBean.class);
        }
        // The result arrives in onResponse(UserBalance.ObjBean).
        mGetBalanceContract.onRequestData();

    }

    /**
     * Receives the WeChat payment result on the main thread. Code 0 confirms the order, and any
     * other code is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(WxPayMessageEvent messageEvent) {
        LogUtils.showLog(messageEvent.getCode() + "");
        switch (messageEvent.getCode()) {
            case 0:
                // 微信支付成功
                mConfirmOrderPresenter.confirmOrder();
                break;
            default:
                break;
        }
    }

    public void initAdapter() {
        // Row order is significant because onClick switches on the index: 0 balance, 1 bank card,
        // 2 WeChat, 3 Alipay. The icon array is matched to it by index.
        final String[] paymentMethodArray = {"余额", "银行卡", "微信", "支付宝"};
        int[] paymentMethodIconIdArray = new int[]{
                R.mipmap.change,
                R.mipmap.bank_card,
                R.mipmap.wechat,
                R.mipmap.alipay
        };
        List<PaymentBean> paymentBeanList = new ArrayList();
        for (int i = 0; i < paymentMethodArray.length; i++) {
            PaymentBean paymentBean = new PaymentBean();
            paymentBean.setName(paymentMethodArray[i]);
            paymentBean.setImgId(paymentMethodIconIdArray[i]);
            paymentBeanList.add(paymentBean);
        }
        paymentMethodAdapter = new PaymentMethodAdapter(R.layout.item_pay_method, paymentBeanList);
        paymentMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap and a tap on its check view both set currentPosition and redraw every
                // row, so only the selected row shows as checked.
                paymentMethodAdapter.currentPosition = position;
                paymentMethodAdapter.notifyDataSetChanged();
            }
        });
        paymentMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check:
                        paymentMethodAdapter.currentPosition = position;
                        paymentMethodAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        paymentMethodAdapter.bindToRecyclerView(listPay);
        listPay.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void initUserId() {
        // A user id is parsed only when logged in and the stored id is non-empty; otherwise saved
        // data and credentials are cleared and the login screen opens.
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }

    }

    @OnClick({R.id.btn_confirm
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                switch (paymentMethodAdapter.currentPosition) {
                    case 0:
                        // 当前余额支付
                        mConfirmOrderPresenter.confirmOrder();
                        break;
                    case 2:
                        // 微信支付
                        mGetWxpayOrderParamPresenter.onRequestData();
                        break;
                    case 3:
                        //支付宝支付
                        mGetAlipayParamPresenter.onRequestData();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the presenters are destroyed, then the EventBus subscription is
        // dropped.
        unbindPresenter();
        destroyPresenter();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(mContext);
    }

    @Override
    public String getHouseId() {
        // Converts the numeric house id from the parsed contract; objBean must be set by this
        // point.
        return String.valueOf(objBean.getHouseid());
    }

    @Override
    public String getOrderId() {
        return String.valueOf(objBean.getOrderid());
    }

    @Override
    public long getUserId_2() {
        // Returns the id set in initUserId, or 0 when no user was logged in.
        LogUtils.showLog(userId + "");
        return userId;
    }

    @Override
    public void onResponse(AlipayParamBean alipayParamBean) {
        // 调起支付宝支付
        PayTask alipay = new PayTask(HouseContractPaymentActivity.this);
        // payV2 takes the server-built order string, and true shows Alipay's loading view; the
        // returned result map is only logged entry by entry.
        Map<String, String> result = alipay.payV2(alipayParamBean.getObj(), true);
        for (Map.Entry<String, String> entry : result.entrySet()) {
            LogUtils.showLog(entry.getKey() + "  " + entry.getValue());
        }
    }

    @Override
    public void onResponse(UserBalance.ObjBean objBean) {
        // Stores the balance and writes it into row 0, the balance row, before redrawing.
        userBalance = objBean.getBalance();
        List<PaymentBean> list = paymentMethodAdapter.getData();
        list.get(0).setBalance(userBalance);
        paymentMethodAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeLoading() {
        // closeLoading and showLoading each act only when the spinner's state would change.
        if (!refreshLayout.isRefreshing()) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        if (refreshLayout.isRefreshing()) {
            return;
        }
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showToastMsg(int msgId) {
        showMessage(msgId);
    }

    @Override
    public void showErrorMsg(int msgId) {
        super.showErrorMsg(msgId);
    }

    @Override
    public void onResponse(WxpayParamBean.ObjBean objBean) {
        // A null parameter object means no WeChat request is sent.
        if (objBean == null) {
            return;
        }
        // The API object uses WX_APP_ID, while request.appId comes from the server response.
        IWXAPI api = WXAPIFactory.createWXAPI(HouseContractPaymentActivity.this, WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = objBean.getAppid();
        request.partnerId = objBean.getPartnerid();
        request.prepayId = objBean.getPrepayid();
        request.nonceStr = objBean.getNoncestr();
        request.timeStamp = objBean.getTimestamp();
        request.packageValue = objBean.getPackage_str();
        request.sign = objBean.getSign();
        // sendReq only reports whether the request was handed to WeChat; the payment outcome
        // arrives later as a WxPayMessageEvent.
        boolean sendReq = api.sendReq(request);
        LogUtils.showLog("微信支付：" + sendReq);
    }

    @Override
    public void onResponseConfirmOrder() {
        // 支付成功跳到支付成功页
        toActivity(SuccessPaymentActivity.class);
        setResult(RESULT_OK);
        AppManager.getInstance().finishActivity(HouseContractPaymentActivity.this);
    }

    /**
     * The activity implements all four View contracts, so each presenter binds to this same
     * instance.
     */
    public void bindPresenter() {
        mConfirmOrderPresenter = new ConfirmOrderPresenter();
        mConfirmOrderPresenter.bindView(this);
        mGetBalanceContract = new GetBalancePresenter();
        mGetBalanceContract.bindView(this);
        mGetWxpayOrderParamPresenter = new GetWxpayOrderParamPresenter();
        mGetWxpayOrderParamPresenter.bindView(this);
        mGetAlipayParamPresenter = new GetAlipayParamPresenter();
        mGetAlipayParamPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mConfirmOrderPresenter.unbindView();
        mGetBalanceContract.unbindView();
        mGetWxpayOrderParamPresenter.unbindView();
        mGetAlipayParamPresenter.unbindView();

    }

    public void destroyPresenter() {
        mConfirmOrderPresenter.onDestroy();
        mGetBalanceContract.onDestroy();
        mGetWxpayOrderParamPresenter.onDestroy();
        mGetAlipayParamPresenter.onDestroy();
    }
}
