/*
 * Shows one rental order from the current user's side. init binds a GetOrderPresenter, reads the
 * user id from GlobalParams and the order id from the intent, then starts a refresh whose delayed
 * request goes to the presenter. getOrderId and getUserId_2 expose those two values through
 * GetOrderInfoContract.View, and the result comes back through onResponse. onResponse stores the
 * order in currentObjBean, and initView copies it into the text views and picks which action
 * buttons show from its status. Pull-to-refresh repeats the request, and the buttons pass the
 * order id or the serialized order on to the next screens.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.order_detail;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderInfoContract;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.confirm_order.ConfirmOrderActivity;
import com.ixrera.xiaoyu.ui.house_source_release.master_modify_order.MasterModifyOrderActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.user_order.renewal.RenewalActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.MathUtils;

/**
 * Description: 订单详情页面
 */

public class UserOrderDetailActivity extends BaseActivity implements GetOrderInfoContract.View {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_rent_amount)
    TextView tvRentAmount;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.tv_rent_pay)
    TextView tvRentPay;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.btn_renewal)
    Button btnRenewal;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.btn_update_order)
    Button btnUpdateOrder;


    /**
     * Null when the intent has no extras or no orderId entry.
     */
    private String orderId;

    /**
     * Null until the first onResponse; initView returns early while it is null.
     */
    private HouseContractBean.ObjBean currentObjBean;

    private GetOrderInfoContract.Presenter mGetOrderPresenter;

    /**
     * Stays 0 when initUserId finds no login.
     */
    private long userId;


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;


    @Override
    protected int setContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //绑定主导器
        bindPresenter();
        // initUserId and initData run here, so userId and orderId are set before the first request
        // is posted 500 ms later.
        initUserId();
        initData();
        setTitleAndBack(R.string.order_detail);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Refresh is enabled only while the scroll view is at its top, so a drag inside
                // scrolled content scrolls instead of refreshing. Returning false leaves the touch
                // to the scroll view.
                if (scrollView.getScrollY() == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                return false;
            }
        });

        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown at once, and the request is posted 500 ms later on the
                // layout's message queue.
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGetOrderPresenter.onRequestData();
                    }
                }, 500);
            }
        });

        // The first load takes the same path as a pull, with the spinner shown up front.
        refreshLayout.setRefreshing(true);
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGetOrderPresenter.onRequestData();
            }
        }, 500);


    }


    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderId = bundle.getString("orderId");
        }

    }

    private void initView() {
        if (currentObjBean == null) {
            return;
        }

        tvName.setText(currentObjBean.getName());
        // Joins counts with unit strings. For example, room 2, toilet 1 and office 1 give 2, the
        // room text, 1, the bathroom text, 1 and the hall text, in that order.
        tvApartment.setText(currentObjBean.getRoom_num() + getString(R.string.room) +
                currentObjBean.getToilet_num() + getString(R.string.bathroom) +
                currentObjBean.getOffice_num() + getString(R.string.hall));

        tvAddress.setText(currentObjBean.getAddress());


        // Total pay is MathUtils.add on the string forms of price_rent and price_deposit. The
        // deposit alone is shown as the returned amount.
        tvTotalPay.setText(MathUtils.add(String.valueOf(currentObjBean.getPrice_rent()),
                String.valueOf(currentObjBean.getPrice_deposit())));

        tvReturnAmount.setText(String.valueOf(currentObjBean.getPrice_deposit()));

        tvRentTime.setText(currentObjBean.getDuration() + currentObjBean.getPayUnitText());

        tvHouse.setText(currentObjBean.getName());

        tvRentAmount.setText(currentObjBean.getPrice() + getString(R.string.price_unit) + currentObjBean.getPayUnitText());

        // Deposit amount is MathUtils.multiply of pay_deposit and price, followed by the yuan
        // string.
        tvDepositAmount.setText(MathUtils.multiply(String.valueOf(currentObjBean.getPay_deposit()),
                String.valueOf(currentObjBean.getPrice())) + getString(R.string.yuan));

        tvRentPay.setText(currentObjBean.getPayUnitText() + "付");

        tvOrderId.setText(String.valueOf(currentObjBean.getOrderid()));

        // A null create_time shows empty text. Otherwise it must be a decimal long, or
        // Long.parseLong throws NumberFormatException.
        tvOrderTime.setText(currentObjBean.getCreate_time() == null? "" : DateFormatUtils.long2Str(Long.parseLong(currentObjBean.getCreate_time()), true));

        // Status 0 shows continue and cancel, 1 shows comment and 2 shows renewal. Any other
        // status leaves all four buttons as they were, and btnUpdateOrder is never changed here.
        switch (currentObjBean.getStatus()) {
            case 0:
                btnContinue.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnComment.setVisibility(View.GONE);
                btnRenewal.setVisibility(View.GONE);
                break;
            case 1:
                btnComment.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnRenewal.setVisibility(View.GONE);

                break;
            case 2:
                btnRenewal.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.GONE);
                btnComment.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
        }


    }

    public void initUserId() {
        // Both the login flag and a non-empty id are required. Otherwise the session is cleared
        // and LoginActivity is started, but this activity is not finished, and init goes on with
        // userId 0.
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }
    }


    @OnClick({R.id.btn_cancel, R.id.btn_comment, R.id.btn_renewal, R.id.btn_continue, R.id.btn_update_order})
    public void onClick(View view) {
        // A fresh Bundle is built for each click. The renewal, continue and update branches read
        // currentObjBean, which is null until onResponse has run.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_cancel:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.btn_comment:
                break;
            case R.id.btn_renewal:
                // The whole order is handed over as a JSON string under houseContract.
                bundle.putString("houseContract", JSON.toJSONString(currentObjBean));
                toActivity(RenewalActivity.class, bundle);
                break;
            case R.id.btn_continue:
                bundle.putString("orderId", String.valueOf(currentObjBean.getOrderid()));
                toActivity(ConfirmOrderActivity.class, bundle);

                break;
            case R.id.btn_update_order:
                bundle.putString("orderId", String.valueOf(currentObjBean.getOrderid()));
                toActivity(MasterModifyOrderActivity.class, bundle);
                break;
        }
    }


    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgId) {
        super.showMessage(msgId);
    }

    @Override
    public void showErrorMsg(int msgId) {
        super.showErrorMsg(msgId);
    }


    public void bindPresenter() {
        mGetOrderPresenter = new GetOrderPresenter();
        mGetOrderPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mGetOrderPresenter.unbindView();
    }

    public void destroyPresenter() {
        mGetOrderPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        //解绑定V层
        unbindPresenter();
        // The presenter is unbound before it is destroyed, the same order BrowseRecordActivity
        // uses.
        destroyPresenter();
        super.onDestroy();
    }


    @Override
    public void closeLoading() {
        // These guards make closeLoading and showLoading idempotent, so repeated calls leave the
        // spinner in the intended state.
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
    public String getOrderId() {
        return orderId;
    }

    @Override
    public long getUserId_2() {
        // Returns the value set by initUserId, or 0 when no login was found.
        return userId;
    }

    @Override
    public void onResponse(HouseContractBean.ObjBean response) {
        // Each response replaces the stored order and redraws every field.
        currentObjBean = response;
        initView();
    }

}
