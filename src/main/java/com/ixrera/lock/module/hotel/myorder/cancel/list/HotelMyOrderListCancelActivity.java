/*
 * Shows the hotel orders of one AllOrderList, which is passed in as JSON, with pull-to-refresh and
 * a cancel button on each row. Loading runs in steps: requestOrderList waits 1 s and asks the
 * presenter for the client config. When showClientConfig is called, it caches a non-null config
 * and, 500 ms later, asks the presenter for the order detail. showHotelOrderDetail then fills the
 * adapter. A refresh gesture, or an OK result from the cancel screen, restarts the same sequence.
 * A cancel tap either opens HotelMyOrderCancelActivity or shows a confirm or notice dialog,
 * depending on the order status and its payment records.
 */
package com.ixrera.lock.module.hotel.myorder.cancel.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.RxUtils;
import app.data.HomeDataStore;
import app.dialog.RemindDialog;
import app.hotel.order.cancel.CancelDialogNoop;
import app.hotel.order.cancel.CancelListFirstCallback;
import app.hotel.order.cancel.CancelListSecondCallback;
import app.hotel.order.cancel.CancelListThirdCallback;
import app.hotel.order.cancel.HotelCancelView;

import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.hotel.HotelOrderList;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.pay.PaymentRecord;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.hotel.myorder.cancel.HotelMyOrderCancelActivity;
import com.ixrera.xiaoyu.R;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotelMyOrderListCancelActivity extends YMBaseActivity<HotelMyOrderListCancelPresenter> implements HotelCancelView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Holds the latest detail from showHotelOrderDetail. It is shared with the adapter and sent as
     * JSON to the cancel screen.
     */
    public HotelOrderDetail orderDetail;
    public HotelMyOrderListAdapter orderAdapter;
    public View emptyView;
    /**
     * Parsed from the intent and returned by getOrderList. It stays null when the extra is missing
     * or empty.
     */
    public AllOrderList orderList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_my_order_list_cancel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.my_order, backClickListener);
        // initViews must run before setCancelButtonListener, because the listener is set on the
        // adapter that initViews creates.
        initViews();
        setCancelButtonListener();
        loadOrderFromIntent();
    }

    public final void setCancelButtonListener() {
        // Cancel handling acts on the first payment record with a handled status, so a single tap
        // opens one screen or dialog.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击取消订单
            if (view.getId() == R.id.btnCancelOrder) {
                HotelOrderList orderItem = orderAdapter.getItem(position);
                if (orderItem != null) {
                    // Order status 1 is checked against its payment records. Any other order
                    // status, such as 7, which also shows the button, goes straight to the third
                    // confirm callback.
                    if (orderItem.getStatus() == 1) {

                        List<PaymentRecord> records = orderItem.getRecords();
                        if (records != null && (records.size() > 0)) {
                            // Records whose status is none of 0, 1, 2, 3, 5 or 6 are skipped. If
                            // every record is like that, the tap shows nothing.
                            for (PaymentRecord record : records) {
                                int status = record.getStatus();
                                //交易状态 1=交易成功
                                if (status == 1) {
                                    Intent intent = new Intent(HotelMyOrderListCancelActivity.this, HotelMyOrderCancelActivity.class);
                                    intent.putExtra("AllOrderList", JsonUtils.toJson(orderItem));
                                    intent.putExtra("HotelOrderDetail", JsonUtils.toJson(orderDetail));
                                    // 10034 is the request code that onActivityResult checks
                                    // before reloading.
                                    startActivityForResult(intent, 10034);
                                    break;
                                } else if (status == 5) { //交易状态 5=正在退款
                                    RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.refunding));
                                    remindDialog.setCancelCallback(new CancelDialogNoop(HotelMyOrderListCancelActivity.this));
                                    remindDialog.show();
                                    break;
                                } else if ((status == 0) || (status == 3) || (status == 2) || (status == 6)) {
                                    //交易状态 6=已退款
                                    RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_order));
                                    remindDialog.setCancelCallback(new CancelListFirstCallback(HotelMyOrderListCancelActivity.this, position));
                                    remindDialog.show();
                                    break;
                                }
                            }
                        } else {
                            // Status 1 with a null or empty record list uses the second callback
                            // instead of the first.
                            RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_order));
                            remindDialog.setCancelCallback(new CancelListSecondCallback(HotelMyOrderListCancelActivity.this, position));
                            remindDialog.show();
                        }
                    } else {
                        RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_order));
                        remindDialog.setCancelCallback(new CancelListThirdCallback(HotelMyOrderListCancelActivity.this, position));
                        remindDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter with this activity as its SessionView and binds it to a vertical list.
     * The empty view is inflated here but is only attached to the adapter once
     * showHotelOrderDetail runs.
     */
    public final void initViews() {
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(this);
        orderAdapter = new HotelMyOrderListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        orderAdapter.bindToRecyclerView(recyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    public AllOrderList getOrderList() {
        return orderList;
    }

    /**
     * Without an intent or a non-empty AllOrderList extra, nothing is requested and orderList
     * stays null.
     */
    public void loadOrderFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String orderString = intent.getStringExtra("AllOrderList");
        if (StringUtil.isNotEmpty(orderString)) {
            orderList = JsonUtils.fromJson(orderString, AllOrderList.class);
            requestOrderList();
        }
    }

    /**
     * Stops any refresh spinner first, then waits 1 s on the refresh layout's handler before
     * loading the config. The presenter is null-checked when the delay ends.
     */
    public final void requestOrderList() {
        refreshLayout.setRefreshing(false);
        refreshLayout.postDelayed(() -> {
            if (presenter != null) {
                presenter.loadClientConfig();
            }
        }, 1000);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the cancel screen reloads; any other result leaves the list as it
        // is.
        if (10034 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                requestOrderList();
            }
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showHotelOrderDetail(HotelOrderDetail orderDetail) {
        // The empty view is attached on every call, even when the detail is null, so the adapter
        // can show it whenever it has no rows.
        this.orderDetail = orderDetail;
        if (emptyView != null) {
            orderAdapter.setEmptyView(emptyView);
        }
        if (orderDetail == null) return;
        List<HotelOrderList> orderList = orderDetail.getOrders();
        if (orderList != null) {
            // The detail is set before the new rows so that they bind with it. A null orders list
            // keeps the current rows.
            orderAdapter.setOrderDetail(orderDetail);
            orderAdapter.setNewData(orderList);
        }
    }

    @Override
    public void showHomeOrderDetail(HomeOrderDetail obj) {

    }

    @Override
    public void showClientConfig(ClientConfig c) {
        // Only a non-null config is cached. The order detail is then requested after a 500 ms
        // timer run through the RxUtils ioToMain and bindLifecycle(this) transformers.
        if (c != null) {
            HomeDataStore.getInstance().setClientConfig(c);
        }
        Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxUtils.<Long>ioToMain()).as(RxUtils.<Long>bindLifecycle(this))
                .subscribe(take -> {
                    presenter.loadOrderDetail();
                });
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the full config-then-detail sequence, not just the detail request.
        requestOrderList();
    }

    @Override
    public HotelMyOrderListCancelPresenter createPresenter() {
        return new HotelMyOrderListCancelPresenter(this);
    }
}
