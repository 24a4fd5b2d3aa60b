/*
 * Lets a user edit an existing rental order's terms and see the consultations attached to it. On
 * creation it binds three presenters, reads the order id from the intent extras, and asks one
 * presenter for the order and another for the consultation list. Their replies arrive through the
 * two onResponse overloads, which fill the form and the list. Four edit fields share one
 * TextWatcher that recomputes the displayed total on every change. The confirm button hands off to
 * modifyOrder, and the form's raw text is exposed through the getter methods; a successful update
 * reloads the order.
 */
package com.ixrera.xiaoyu.ui.house_source_release.master_modify_order;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConsultListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.model.get_consult_list.GetConsultListContract;
import com.ixrera.xiaoyu.model.get_consult_list.GetConsultListPresenter;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderInfoContract;
import com.ixrera.xiaoyu.model.get_order_info.GetOrderPresenter;
import com.ixrera.xiaoyu.model.master_modify_order.MasterModifyOrderContract;
import com.ixrera.xiaoyu.model.master_modify_order.MasterModifyOrderPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.ConsultAdapter;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.MathUtils;
import com.ixrera.xiaoyu.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class MasterModifyOrderActivity extends BaseActivity
        implements GetConsultListContract.View, GetOrderInfoContract.View, MasterModifyOrderContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_least_trem)
    EditText tvLeastTrem;
    @BindView(R.id.tv_rent_amount)
    EditText tvRentAmount;
    @BindView(R.id.tv_rent_number)
    EditText tvRentNumber;
    @BindView(R.id.tv_deposit_number)
    EditText tvDepositNumber;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_consult)
    RecyclerView listCousult;
    private ConsultAdapter consultAdapter;
    private GetConsultListContract.Presenter mGetConsultListPresenter;
    private GetOrderInfoContract.Presenter mGetOrderPresenter;
    private MasterModifyOrderContract.Presenter mMasterModifyOrderPresenter;
    /**
     * Order being edited; stays null when the intent carries no extras, and is handed out through
     * getOrderId.
     */
    private String orderId;
    /**
     * Logged-in user's numeric id, filled by initUserId; keeps the default of 0 when that method
     * sends the user to the login screen instead.
     */
    private long userId;

    @Override
    protected int setContentView() {
        return R.layout.activity_master_modify_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Presenters must exist before initData runs, because it already calls onRequestData on
        // two of them.
        bindPresenter();
        initData();
        initAdapter();
        initUserId();
        setTitleAndBack(R.string.update_order);

        // Pull-to-refresh is switched off, so the layout only shows its spinner when showLoading
        // and closeLoading drive it.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
    }

    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderId = bundle.getString("orderId");
        }
        // Both requests start here; their results come back through the matching onResponse
        // overloads.
        mGetOrderPresenter.onRequestData();
        mGetConsultListPresenter.onRequestData();

        // All four fields share one focus listener and one text watcher, which pick out or ignore
        // the field involved.
        tvLeastTrem.setOnFocusChangeListener(focusChangeListener);
        tvRentAmount.setOnFocusChangeListener(focusChangeListener);
        tvRentNumber.setOnFocusChangeListener(focusChangeListener);
        tvDepositNumber.setOnFocusChangeListener(focusChangeListener);

        tvLeastTrem.addTextChangedListener(textWatcher);
        tvRentAmount.addTextChangedListener(textWatcher);
        tvRentNumber.addTextChangedListener(textWatcher);
        tvDepositNumber.addTextChangedListener(textWatcher);
    }

    // 出租数量、租金、押金点击时定位光标到末尾
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View v, boolean hasFocus) {
            if (hasFocus) {
                // The cursor move is posted to run 20 ms later rather than inside this callback,
                // so it takes effect after the focus change has finished being handled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each case sets the selection to the text length, so the cursor lands
                        // after the last character of the focused field.
                        switch (v.getId()) {
                            case R.id.tv_least_trem:
                                tvLeastTrem.setSelection(tvLeastTrem.getText().toString().length());
                                break;
                            case R.id.tv_rent_amount:
                                tvRentAmount.setSelection(tvRentAmount.getText().toString().length());
                                break;
                            case R.id.tv_rent_number:
                                tvRentNumber.setSelection(tvRentNumber.getText().toString().length());
                                break;
                            case R.id.tv_deposit_number:
                                tvDepositNumber.setSelection(tvDepositNumber.getText().toString().length());
                                break;
                            default:
                                break;
                        }
                    }
                }, 20);
            }
        }
    };

    // 文本框监听，统一处理
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on every edit, including the setText calls in the order-info onResponse, so the
            // total follows each keystroke.
            showAndUpdateTotalAmount();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    public void initAdapter() {
        consultAdapter = new ConsultAdapter(R.layout.item_consult);
        consultAdapter.bindToRecyclerView(listCousult);
        listCousult.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void initUserId() {
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            // Long.parseLong throws NumberFormatException if the stored id is not a plain number.
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            // Without a usable login, stored data and credentials are cleared and the login screen
            // is opened; userId stays 0.
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            // 清除登录凭证
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }
    }

    /**
     * 计算费用
     */
    public void showAndUpdateTotalAmount() {
        // 租金金额
        float renAmount = NumberFormatUtils.string2Float(tvRentAmount.getText().toString());
        // 租金月数
        int renAmountDate = NumberFormatUtils.string2Int(tvRentNumber.getText().toString());
        // 押金月数
        int amountMonth = NumberFormatUtils.string2Int(tvDepositNumber.getText().toString());
        // Going through String.valueOf keeps the float's printed digits, e.g. 0.1f becomes "0.1",
        // instead of its longer binary expansion.
        BigDecimal tvRentAmountF = new BigDecimal(String.valueOf(renAmount));
        BigDecimal tvRentNumberF = new BigDecimal(String.valueOf(renAmountDate));
        BigDecimal tvDepositNumberF = new BigDecimal(String.valueOf(amountMonth));
        BigDecimal rentMoney = tvRentAmountF.multiply(tvRentNumberF);
        BigDecimal depositMoney = tvRentAmountF.multiply(tvDepositNumberF);
        // Total is price times rent months plus price times deposit months: price 1500, 3 rent
        // months and 1 deposit month give 4500.0 + 1500.0 = 6000.0, shown after the currency
        // string.
        BigDecimal tolMoney = rentMoney.add(depositMoney);
        tvAmount.setText(getString(R.string.RMB) + tolMoney.toString());
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel closes this screen through AppManager.
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.btn_confirm:
                // Confirm only triggers the presenter; the form values are exposed through
                // getPrice, getPay_deposit, getPay_disposable and getDuration.
                mMasterModifyOrderPresenter.modifyOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int messageId) {
        showMessage(messageId);
    }

    @Override
    public void showErrorMsg(int msgId) {
        super.showErrorMsg(msgId);
    }

    public void bindPresenter() {
        mMasterModifyOrderPresenter = new MasterModifyOrderPresenter();
        mMasterModifyOrderPresenter.bindView(this);

        mGetOrderPresenter = new GetOrderPresenter();
        mGetOrderPresenter.bindView(this);

        mGetConsultListPresenter = new GetConsultListPresenter();
        mGetConsultListPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mMasterModifyOrderPresenter.unbindView();
        mGetOrderPresenter.unbindView();
        mGetConsultListPresenter.unbindView();
    }

    public void destroyPresenter() {
        mMasterModifyOrderPresenter.onDestroy();
        mGetOrderPresenter.onDestroy();
        mGetConsultListPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound from the presenters before the presenters are destroyed, and both
        // happen before the base class tears down.
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    public void closeLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void onResponse(List<ConsultListBean.ObjBean> consults) {
        consultAdapter.setNewData(consults);
    }

    /**
     * These getters return raw field text, unparsed and possibly empty; nothing here validates it.
     */
    @Override
    public String getPrice() {
        return tvRentAmount.getText().toString();
    }

    /**
     * Deposit months come from tvDepositNumber, while pay_disposable (the rent months) comes from
     * tvRentNumber.
     */
    @Override
    public String getPay_deposit() {
        return tvDepositNumber.getText().toString();
    }

    @Override
    public String getPay_disposable() {
        return tvRentNumber.getText().toString();
    }

    @Override
    public String getDuration() {
        return tvLeastTrem.getText().toString();
    }

    @Override
    public void onResponse(HouseContractBean.ObjBean orderInfo) {
        tvName.setText(orderInfo.getName());
        // Each setText fires the text watcher, so the total is recomputed locally once per field
        // while the form fills.
        tvRentAmount.setText(String.valueOf(orderInfo.getPrice()));
        tvRentNumber.setText(String.valueOf(orderInfo.getPay_disposable()));
        tvDepositNumber.setText(String.valueOf(orderInfo.getPay_deposit()));
        tvLeastTrem.setText(String.valueOf(orderInfo.getDuration()));
        // The locally computed total is then overwritten with the order's rent plus deposit
        // amounts, added by MathUtils, so it shows the stored values until the user edits a field.
        tvAmount.setText(MathUtils.add(String.valueOf(orderInfo.getPrice_rent()), String.valueOf(orderInfo.getPrice_deposit())));
    }

    @Override
    public void onResponseModifyOrder() {
        showToastMsg(R.string.order_update_success);
        // Fetching the order again refills the fields and total from the presenter's reply.
        mGetOrderPresenter.onRequestData();
    }
}
