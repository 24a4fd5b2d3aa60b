/*
 * Shows the order summary for a house contract and lets the user pay, ask a question or dial a
 * number. On start it binds two presenters and reads the login user id. It then asks the order
 * presenter to load when an orderId extra is present, and the house contract presenter otherwise,
 * which uses houseId. Whichever result arrives is stored in currentHouseContractBean and drawn by
 * initView. That bean then feeds the payment screen's JSON extra and the order id sent to the
 * consult screen.
 */
package com.ixrera.xiaoyu.ui.house_source_release.confirm_order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.model.get_house_contract.GetHouseContractContract;
import com.ixrera.xiaoyu.model.get_house_contract.GetHouseContractPresenter;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderInfoContract;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.consult.ConsultActivity;
import com.ixrera.xiaoyu.ui.house_source_release.contract_payment.HouseContractPaymentActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.MathUtils;

import java.math.BigDecimal;

/**
 *
 *确认订单
 */

public class ConfirmOrderActivity extends BaseActivity implements GetHouseContractContract.View, GetOrderInfoContract.View {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_pay_price)
    TextView tvRentAmount;
    @BindView(R.id.tv_rent_pay)
    TextView tvRentPay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_deposit_pay)
    TextView tvDepositPay;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_call_master)
    Button btnCallMaster;
    private String orderId;
    private String houseId;
    private GetOrderPresenter mGetOrderPresenter;
    private GetHouseContractContract.Presenter mGetHouseContractPresenter;
    /**
     * Stays null until a load arrives; while null the confirm button does nothing and getOrderId
     * falls back to the orderId extra.
     */
    private HouseContractBean.ObjBean currentHouseContractBean;
    /**
     * Rent plus deposit, recomputed on every initView and used only for tvAmount.
     */
    float totalPayAmount;
    private long userId;

    @Override
    protected int setContentView() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Presenters are bound before initData, which calls onRequestData on them. The user id is
        // read before it too, so a request can already see it through getUserId_2.
        bindPresenter();
        initUserId();
        initData();
        setTitleAndBack(R.string.create_order_sure);
        setTitleRight(R.string.refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand refresh action always reloads through the order presenter, even
                // when the screen was first filled from houseId.
                mGetOrderPresenter.onRequestData();
            }
        });
        // Swipe is turned off, so the layout serves only as the spinner driven by showLoading and
        // closeLoading.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        ((TextView) findViewById(R.id.tv_title_right)).setTextColor(getResources().getColor(R.color.colorWhite));
    }

    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras neither id is set and nothing is requested.
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            houseId = bundle.getString("houseId");
            // An order id takes priority; houseId is used only when orderId fails the non-empty
            // check.
            if (StringUtil.isNotEmpty(orderId)) {
                mGetOrderPresenter.onRequestData();
            } else {
                mGetHouseContractPresenter.onRequestData();
            }
        }
    }

    public void initView() {
        tvName.setText(currentHouseContractBean.getName());
        tvRentTime.setText(currentHouseContractBean.getDuration() + currentHouseContractBean.getPayUnitText());
        tvRentAmount.setText(currentHouseContractBean.getPrice() + getString(R.string.price_unit) + currentHouseContractBean.getPayUnitText());
        tvRentPay.setText(currentHouseContractBean.getPrice_rent() + getString(R.string.yuan));
        tvDepositPay.setText(currentHouseContractBean.getPrice_deposit() + getString(R.string.yuan));
        // Each amount is turned into its decimal string before becoming a BigDecimal, so the
        // printed digits are kept: 0.1 becomes exactly 0.1 instead of the long binary expansion
        // new BigDecimal(0.1) yields. The combined value is then narrowed to float for display.
        totalPayAmount = MathUtils.add(new BigDecimal(String.valueOf(currentHouseContractBean.getPrice_rent())),
                new BigDecimal(String.valueOf(currentHouseContractBean.getPrice_deposit()))).floatValue();
        tvAmount.setText(getString(R.string.RMB) + String.valueOf(totalPayAmount));
    }

    @OnClick({R.id.btn_confirm,R.id.btn_consult,R.id.btn_call_master})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Ignored until a contract or order has loaded, since the payment screen is handed
                // the bean itself.
                if (currentHouseContractBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The whole bean travels as a fastjson string under the key "houseContract".
                bundle.putString("houseContract", JSON.toJSONString(currentHouseContractBean));
                toActivity(HouseContractPaymentActivity.class,bundle,0);
                break;
            case R.id.btn_consult:
                bundle = new Bundle();
                // ConsultActivity reads "type" and "orderId" from these extras; getOrderId
                // supplies the loaded order's id when one exists.
                bundle.putInt("type", 0);
                bundle.putString("orderId", getOrderId());
                toActivity(ConsultActivity.class, bundle);
                break;
            case R.id.btn_call_master:
                // ACTION_DIAL only opens the dialer with the fixed number filled in; the user
                // still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "123456");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int message) {
        showMessage(message);
    }

    public void showErrorMsg(int resId) {
        super.showErrorMsg(resId);
    }

    public void bindPresenter() {
        mGetOrderPresenter = new GetOrderPresenter();
        mGetOrderPresenter.bindView(this);
        mGetHouseContractPresenter = new GetHouseContractPresenter();
        mGetHouseContractPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mGetOrderPresenter.unbindView();
        mGetHouseContractPresenter.unbindView();
    }

    public void destroyPresenter() {
        mGetOrderPresenter.onDestroy();
        mGetHouseContractPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // Views are detached from the presenters before the presenters are destroyed, then the
        // base class finishes teardown.
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    public void closeLoading() {
        // Both loading methods check the current state first, so repeated calls from either
        // presenter leave the spinner as it is.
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
    public String getHouseId() {
        return houseId;
    }

    @Override
    public void onResponse(HouseContractBean houseBean) {
        // A non-ok ret code is handed straight to showErrorMsg, and the screen keeps whatever it
        // already showed.
        if (houseBean.getRet() != Message.ok) {
            showErrorMsg(houseBean.getRet());
            return;
        }
        currentHouseContractBean = houseBean.getObj();
        initView();
    }


    public void initUserId() {
        // Long.parseLong throws NumberFormatException if the stored id is not numeric. Without a
        // login the session is cleared and the login screen opened, but this activity is not
        // finished, so init goes on with userId left at 0.
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }
    }

    @Override
    public String getOrderId() {
        // The loaded bean's orderid wins over the extra, so after a load by houseId the consult
        // screen gets the id from the response. String.valueOf turns a null value into the text
        // "null".
        return (currentHouseContractBean == null) ? String.valueOf(orderId) : String.valueOf(currentHouseContractBean.getOrderid());
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public void onResponse(HouseContractBean.ObjBean contractBean) {
        // This overload receives the unwrapped object, with no ret check, and draws it directly.
        currentHouseContractBean = contractBean;
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen started from here that returns RESULT_OK
        // makes this one report RESULT_OK to its caller and close through AppManager.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            AppManager.getInstance().finishActivity(this);
        }
    }
}
