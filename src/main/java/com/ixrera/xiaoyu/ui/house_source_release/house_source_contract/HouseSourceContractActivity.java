/*
 * Shows one listing's lease terms before ordering and lets the user go on to order confirmation
 * only after agreeing. init reads the house id, requires a logged-in user id, and then binds a
 * GetHouseContractPresenter. That presenter reads getHouseId and getUserId_2 and answers through
 * onResponse, which fills the views through initView. The next button is enabled only while the
 * agree box is checked and contract data is present. A successful result from confirm order closes
 * this screen with RESULT_OK as well.
 */
package com.ixrera.xiaoyu.ui.house_source_release.house_source_contract;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.model.get_house_contract.GetHouseContractContract;
import com.ixrera.xiaoyu.model.get_house_contract.GetHouseContractPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.confirm_order.ConfirmOrderActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.MathUtils;

/**
 * 房源合同：下单前查看房源的租赁条款，同意后进入确认订单
 */
public class HouseSourceContractActivity extends BaseActivity implements GetHouseContractContract.View {

    /**
     * Matched in onActivityResult to recognise the confirm-order screen's result.
     */
    private static final int REQUEST_CONFIRM_ORDER = 1;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_apartment)
    TextView mTvApartment;
    @BindView(R.id.tv_rent_amount)
    TextView mTvRentAmount;
    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_pay)
    TextView mTvRentPay;
    @BindView(R.id.tv_deposit_pay)
    TextView mTvDepositPay;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private GetHouseContractContract.Presenter mPresenter;
    /**
     * Read from the "houseId" string extra; it stays null if absent and is passed unchanged to the
     * presenter and ConfirmOrderActivity.
     */
    private String houseId;
    private long userId;
    /**
     * Null until the first successful response; it gates the next button and onClick.
     */
    private HouseContractBean.ObjBean currentHouseContractBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_house_source_contract;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.house_contract);
        // Pull-to-refresh is disabled here; the layout only receives the theme colour.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Starts disabled because no contract data has arrived yet.
        mBtnNext.setEnabled(false);
        mCbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both conditions are required, so checking the box before the response arrives
                // keeps the button disabled until initView checks again.
                mBtnNext.setEnabled(isChecked && currentHouseContractBean != null);
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads a top-level String extra, so a caller that stores the id as an int leaves
            // houseId null.
            houseId = bundle.getString("houseId");
        }
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            // Long.parseLong throws NumberFormatException if the stored id is not a decimal
            // number.
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
            finish();
            // Returns before the presenter is created, so mPresenter stays null and onDestroy
            // checks for it.
            return;
        }
        mPresenter = new GetHouseContractPresenter();
        mPresenter.bindView(this);
        mPresenter.onRequestData();
    }

    private void initView() {
        mTvName.setText(currentHouseContractBean.getName());
        mTvAddress.setText(currentHouseContractBean.getAddress());
        // Builds text such as room 3, toilet 1, office 2 into "3" + room + "1" + bathroom + "2" +
        // hall, with the toilet count between the room and hall labels.
        mTvApartment.setText(currentHouseContractBean.getRoom_num() + getString(R.string.room)
                + currentHouseContractBean.getToilet_num() + getString(R.string.bathroom)
                + currentHouseContractBean.getOffice_num() + getString(R.string.hall));
        mTvRentAmount.setText(currentHouseContractBean.getPrice() + getString(R.string.price_unit)
                + currentHouseContractBean.getPayUnitText());
        // The duration uses the same pay-unit text as the rent amount above.
        mTvRentTime.setText(currentHouseContractBean.getDuration() + currentHouseContractBean.getPayUnitText());
        mTvRentPay.setText(currentHouseContractBean.getPrice_rent() + getString(R.string.yuan));
        mTvDepositPay.setText(currentHouseContractBean.getPrice_deposit() + getString(R.string.yuan));
        //应付总额 = 租金 + 押金
        mTvAmount.setText(getString(R.string.RMB) + MathUtils.add(String.valueOf(currentHouseContractBean.getPrice_rent()),
                String.valueOf(currentHouseContractBean.getPrice_deposit())));
        // Re-applies the agree state, because the box may have been checked before the data
        // arrived.
        mBtnNext.setEnabled(mCbAgree.isChecked());
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        // Guards against a click before any contract has loaded.
        if (currentHouseContractBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        toActivity(ConfirmOrderActivity.class, bundle, REQUEST_CONFIRM_ORDER);
    }

    @Override
    public String getHouseId() {
        return houseId;
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public void onResponse(HouseContractBean bean) {
        // Any ret other than Message.ok is passed to showErrorMsg as the message, and the data
        // already shown is kept.
        if (bean.getRet() != Message.ok) {
            showErrorMsg(bean.getRet());
            return;
        }
        // A null obj leaves the views empty and the next button disabled.
        if (bean.getObj() != null) {
            currentHouseContractBean = bean.getObj();
            initView();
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

    @Override
    public void showErrorMsg(int resId) {
        super.showErrorMsg(resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //订单已支付，合同页一并关闭
        if (requestCode == REQUEST_CONFIRM_ORDER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // mPresenter is null when init sent the user to login.
        if (mPresenter != null) {
            mPresenter.unbindView();
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
