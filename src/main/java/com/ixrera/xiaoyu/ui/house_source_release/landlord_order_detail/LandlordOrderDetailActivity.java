/*
 * Shows a landlord's view of one order. The order id comes from the launching intent's extras, and
 * a GetOrderPresenter is bound with this activity as its view. The presenter is asked for data
 * half a second after start and after each pull-to-refresh. It reads the id back through
 * getOrderId, drives the spinner through showLoading and closeLoading, and hands the order to
 * onResponse, which stores it and fills the text views and buttons. The presenter must be bound
 * before any delayed request runs, and it is unbound and destroyed in onDestroy.
 */
package com.ixrera.xiaoyu.ui.house_source_release.landlord_order_detail;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderInfoContract;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.master_modify_order.MasterModifyOrderActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.MathUtils;

public class LandlordOrderDetailActivity extends BaseActivity implements
        GetOrderInfoContract.View {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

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
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private GetOrderInfoContract.Presenter mGetOrderPresenter;

    /**
     * Last order given to onResponse; it is null until the first response arrives, and while null
     * initView does nothing.
     */
    private HouseContractBean.ObjBean currentObjBean;

    private long userId;
    /**
     * Read from the "orderId" extra and returned to the presenter through getOrderId; it stays
     * null when the activity is started without extras.
     */
    private String orderId;

    @Override
    protected int setContentView() {
        return R.layout.activity_landlord_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding comes first so mGetOrderPresenter is non-null by the time the delayed runnables
        // below call onRequestData.
        bindPresenter();
        initData();
        initUserId();
        setTitleAndBack(R.string.order_detail);

        //解决ScrollView 滚动冲突
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pull-to-refresh is enabled only while the scroll view is at its top (scrollY 0),
                // so a downward drag further down scrolls the content instead of starting a
                // refresh.
                if (scrollView.getScrollY() == 0)
                    refreshLayout.setEnabled(true);
                else
                    refreshLayout.setEnabled(false);
                // Returning false leaves the touch unconsumed, so the ScrollView still handles its
                // own scrolling.
                return false;
            }
        });

        //下拉刷新
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows at once and the request follows 500 ms later; closeLoading
                // turns the spinner off when the presenter calls it.
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGetOrderPresenter.onRequestData();
                    }
                }, 500);
            }
        });

        // The first load takes the same path as a manual refresh, so the screen opens with the
        // spinner already showing.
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
        if (bundle != null)
            orderId = bundle.getString("orderId");
    }

    private void initView() {
        if (currentObjBean == null)
            return;

        tvName.setText(currentObjBean.getName());
        // Joins the counts with localized unit strings; counts 2, 1 and 1 give "2" + room + "1" +
        // bathroom + "1" + hall.
        tvApartment.setText(currentObjBean.getRoom_num()
                + getString(R.string.room)
                + currentObjBean.getToilet_num()
                + getString(R.string.bathroom)
                + currentObjBean.getOffice_num()
                + getString(R.string.hall));
        tvAddress.setText(currentObjBean.getAddress());
        // Total payable is rent plus deposit, passed to MathUtils.add as strings; rent 3000 and
        // deposit 1000 are passed as "3000" and "1000".
        tvTotalPay.setText(MathUtils.add(String.valueOf(currentObjBean.getPrice_rent()), String.valueOf(currentObjBean.getPrice_deposit())));
        tvReturnAmount.setText(String.valueOf(currentObjBean.getPrice_deposit()));
        tvRentTime.setText(currentObjBean.getDuration() + currentObjBean.getPayUnitText());
        tvHouse.setText(currentObjBean.getName());
        tvRentAmount.setText(currentObjBean.getPrice() + getString(R.string.price_unit) + currentObjBean.getPayUnitText());
        // Deposit shown is pay_deposit times the unit price, via MathUtils.multiply on their
        // string forms, followed by the yuan unit; pay_deposit 2 and price 1500 are passed as "2"
        // and "1500".
        tvDepositAmount.setText(MathUtils.multiply(String.valueOf(currentObjBean.getPay_deposit()), String.valueOf(currentObjBean.getPrice())) + getString(R.string.yuan));
        tvRentPay.setText(currentObjBean.getPayUnitText() + getString(R.string.pay_1));
        tvOrderId.setText(String.valueOf(currentObjBean.getOrderid()));
        // A null create_time shows empty text; any other value must parse as a long, because
        // Long.parseLong throws NumberFormatException otherwise.
        tvOrderTime.setText(currentObjBean.getCreate_time() == null ? "" : DateFormatUtils.long2Str(Long.parseLong(currentObjBean.getCreate_time()), true));

        // Status 0 shows confirm and cancel, 1 hides all three buttons, and 2 shows only comment;
        // any other value leaves the buttons as the layout or an earlier response set them.
        switch (currentObjBean.getStatus()) {
            case 0:
                btnConfirm.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnComment.setVisibility(View.GONE);
                break;
            case 1:
                btnComment.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
            case 2:
                btnConfirm.setVisibility(View.GONE);
                btnComment.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                break;
        }
    }

    public void initUserId() {
        // Needs a login with a non-empty user id; otherwise stored data and credentials are
        // cleared and the login screen opens, while init goes on to set up the rest of this
        // screen.
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_comment, R.id.btn_confirm})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                // Confirm passes the current order id, as a string under "orderId", to
                // MasterModifyOrderActivity.
                bundle.putString("orderId", String.valueOf(currentObjBean.getOrderid()));
                toActivity(MasterModifyOrderActivity.class, bundle);
                break;
            case R.id.btn_comment:
                break;
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgRes) {
        // Routes the contract's toast call to the base class's showMessage.
        super.showMessage(msgRes);
    }

    @Override
    public void showErrorMsg(int msgRes) {
        super.showErrorMsg(msgRes);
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
        // The view is detached before the presenter is destroyed, and both steps run before
        // super.onDestroy.
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    public void closeLoading() {
        // Both loading callbacks check the spinner first, so a call that matches its current state
        // does nothing.
        if (!refreshLayout.isRefreshing())
            return;

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        if (refreshLayout.isRefreshing())
            return;

        refreshLayout.setRefreshing(true);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public long getUserId_2() {
        return 0;
    }

    @Override
    public void onResponse(HouseContractBean.ObjBean objBean) {
        // Each response replaces the stored order and redraws the whole screen from it.
        currentObjBean = objBean;
        initView();
    }

}
