/*
 * Lists the user's hotel orders in pages under three filter tabs and turns row-button clicks into
 * pay, cancel, delete, check-in and check-out flows. initView builds the tabs, then calls
 * initViews to create the adapter before initListeners attaches to it, and finally fetchOrders.
 * Loading runs through the presenter: the client configuration is requested first,
 * showClientConfig stores it and resets to page one, and each page then arrives in showOrderPage.
 * The pageNo and filterOrder fields hold the shared paging and filter state, exposed through
 * getStatusText and getSelectedOrder.
 */
package com.ixrera.lock.module.hotel.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.HomeDataStore;
import app.hotel.order.HotelOrderActionFifth;
import app.hotel.order.HotelOrderActionFirst;
import app.hotel.order.HotelOrderActionFourth;
import app.hotel.order.HotelOrderActionSecond;
import app.hotel.order.HotelOrderActionSixth;
import app.hotel.order.HotelOrderActionThird;
import app.hotel.order.HotelOrderCancelListener;
import app.hotel.order.HotelOrderView;
import app.dialog.RemindDialog;
import me.jessyan.autosize.AutoSizeConfig;

import butterknife.BindView;

import com.melsanor.jtab.indicator.JIndicator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.pay.PaymentRecord;
import com.ralbedex.tools.Page;
import com.melsanor.jtab.view.TabView;
import com.melsanor.widget.JTabLayout;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.lock.module.hotel.myorder.cancel.HotelMyOrderCancelActivity;
import com.ixrera.lock.module.hotel.myorder.cancel.list.HotelMyOrderListCancelActivity;
import com.ixrera.lock.module.hotel.myorder.details.HotelMyOrderDetailsActivity;
import com.ixrera.lock.module.hotel.pay.HotelPayActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class HotelMyorderActivity extends YMBaseActivity<HotelMyorderPresenter> implements HotelOrderView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These four views are assigned by HotelMyorderActivity_ViewBinding, which requires each id to
     * exist in the layout and clears the fields again on unbind.
     */
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.tabLayout)
    public JTabLayout tabLayout;
    @BindView(R.id.recyclerOrder)
    public RecyclerView recyclerOrder;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Created in initViews and null before that, so initListeners must run after it.
     */
    public HotelMyOrderAdapter orderAdapter;
    /**
     * Page to request next. A value of 1 makes the next result replace the list, while larger
     * values append to it.
     */
    public int pageNo = 1;
    /**
     * Filter whose status selects the tab's orders: -1 for all, 1 for awaiting check-in, 3 for
     * completed. It is created lazily by getSelectedOrder or by the tab listener.
     */
    public AllOrderList filterOrder;//当前选择
    /**
     * Inflated in initViews and set as the adapter's empty view once a page arrives, replacing the
     * RecordEmptyView used before that.
     */
    public View emptyView;

    /**
     * Resets to page one like reloadFirstPage, but waits one second instead of 50 ms. The load is
     * skipped if no presenter is set when the delay ends.
     */
    @Override
    public void reloadOrders() {
        pageNo = 1;
        refreshLayout.setRefreshing(false);
        refreshLayout.postDelayed(() -> {
            if (null != presenter) {
                presenter.loadOrders();
            }
        }, 1000);
    }

    /**
     * Lazily creates the "all orders" filter with status -1, so callers get a non-null filter even
     * before any tab is selected.
     */
    @Override
    public AllOrderList getSelectedOrder() {
        if (null == filterOrder) {
            filterOrder = new AllOrderList();
            filterOrder.setStatus(-1);//全部订单
        }
        return filterOrder;
    }

    @Override
    public HotelMyorderPresenter createPresenter() {
        return new HotelMyorderPresenter(this);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // Like hideLoading, this stops the refresh spinner rather than starting it.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.my_order, backClickListener);

        // The tab indicator is one third of the value returned by AutoSizeConfig.getInstance().getScreenWidth(), matching the three
        // tabs added below.
        JIndicator indicator = new JIndicator();
        indicator.setColor(ResUtils.getColor(this, R.color.colorPrimary));
        indicator.setWidth(AutoSizeConfig.getInstance().getScreenWidth() / 3);
        indicator.setHeight(me.jessyan.autosize.utils.AutoSizeUtils.sp2px(this, 2.0F));
        tabLayout.setIndicator(indicator);
        int tabBlackColor =  ResUtils.getColor(this, R.color.colorBlack999);
        int tabPrimaryColor = ResUtils.getColor(this, R.color.colorPrimary);
        tabLayout.setTabTextColors(tabBlackColor, tabPrimaryColor);
        int textSize = me.jessyan.autosize.utils.AutoSizeUtils.sp2px(this, 14.0F);

        TabView tabAll= new TabView(this);
        tabAll.setTitle("全部订单");
        tabAll.setTextSize(textSize);
        tabLayout.addTab((com.melsanor.jtab.Tab) tabAll);

        TabView tabUnpaid =  new TabView(this);
        tabUnpaid.setTitle("待入住");
        tabUnpaid.setTextSize(textSize);
        tabLayout.addTab((com.melsanor.jtab.Tab) tabUnpaid);

        TabView tabPaid =  new TabView(this);
        tabPaid.setTitle("已完成");
        tabPaid.setTextSize(textSize);
        tabLayout.addTab((com.melsanor.jtab.Tab) tabPaid);

        // initViews must come first because it creates orderAdapter, which initListeners attaches
        // listeners to.
        initViews();
        initListeners();

        // Starts the load chain with the client configuration; orders are requested only after
        // showClientConfig runs.
        fetchOrders();
    }

    /**
     * Wires row-button clicks, row clicks, the recycler and the tab filter; the adapter must
     * already exist.
     */
    public final void initListeners() {
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {//处理Item按钮点击事件处理
            // This only asks the presenter to load the order detail. showOrder and
            // showOrderWithDetail are the methods here that open the pay screen.
            if(view.getId()==R.id.btnPayMoney){//支付订单
                AllOrderList item = orderAdapter.getItem(position);
                presenter.loadOrderDetail(item);
            }
            // For a status-1 order, the first payment record with a handled status decides the one
            // screen or dialog that opens. An order with no records, no such record, or with any
            // other status, gets a plain confirmation dialog.
            if(view.getId()==R.id.btnCancelOrder){//取消订单
                //取消订单 一个订单取消 多个订单取消(不弹出对话框)  //(1.预订成功 2 已入住 3 完成 4 住客取消 5 酒店取消 6 超时取消 7 预定未支付 0 已删除)
                AllOrderList item = orderAdapter.getItem(position);
                // The adapter shows the cancel button for status-1 orders and for guest-cancelled
                // orders with a record of status 1 or 6. Those guest-cancelled orders reach the
                // HotelOrderActionThird branch below.
                if (item.getStatus()==1){
                    List<PaymentRecord> records = item.getRecords();
                    if(records!=null&&records.size()>0){
                        boolean handled = false;
                        for (PaymentRecord record : records) {
                            int status = record.getStatus();
                            if (status == 1){/** 交易成功（已扣费）*/
                                // More than one room opens the list-style cancel screen with
                                // request 10035; otherwise the single-form screen opens with
                                // 10034. onActivityResult treats the two results differently.
                                if (item.getOrderCount() > 1) {
                                    //以列表的形式订单取消
                                    Intent intent = new Intent(this, HotelMyOrderListCancelActivity.class);
                                    intent.putExtra("AllOrderList", JsonUtils.toJson(item));
                                    startActivityForResult(intent, 10035);
                                } else {
                                    //以表单形式订单取消
                                    Intent intent = new Intent(this, HotelMyOrderCancelActivity.class);
                                    intent.putExtra("AllOrderList", JsonUtils.toJson(item));
                                    startActivityForResult(intent, 10034);
                                }
                            }else if (status == 5){
                                //正在退款中
                                RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.refunding));
                                remindDialog.setCancelCallback(new HotelOrderCancelListener(this));
                                remindDialog.show();
                            }else if(status == 0||status==3||status==2||status == 6){/**退款*/
                                RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_order));
                                remindDialog.setCancelCallback(new HotelOrderActionFirst(this,position));
                                remindDialog.show();
                            }else{
                                // An unhandled record status moves on to the next record, so a
                                // later record can still decide the outcome.
                                continue;
                            }
                            // Marks the order as decided and stops at this first matching record.
                            handled = true;
                            break;
                        }
                        // Reached when every record has an unhandled status; the order gets the
                        // same dialog as an order with no records.
                        if (!handled) {
                            RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_order));
                            remindDialog.setCancelCallback(new HotelOrderActionSecond(this, position));
                            remindDialog.show();
                        }
                    }else{
                        RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_order));
                        remindDialog.setCancelCallback(new HotelOrderActionSecond(this, position));
                        remindDialog.show();
                    }
                }else{
                    // Orders in any status other than 1 get the confirmation with
                    // HotelOrderActionThird.
                    RemindDialog remindDialog = new RemindDialog(this, getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_order));
                    remindDialog.setCancelCallback(new HotelOrderActionThird(this, position));
                    remindDialog.show();
                }
            }
            if(view.getId()==R.id.btnDeleteOrder){//删除订单
                // Each dialog action object receives the row position, not the order itself.
                RemindDialog remindDialog = new RemindDialog(this,getResources().getString(R.string.are_you_sure_you_want_to_delete_this_order));
                remindDialog.setCancelCallback(new HotelOrderActionFourth(this, position));
                remindDialog.show();
            }
            if(view.getId()==R.id.btnCheckIn){//入住
                RemindDialog remindDialog = new RemindDialog(this,getResources().getString(R.string.are_you_sure_you_want_to_check_in_this_order));
                remindDialog.setCancelCallback(new HotelOrderActionFifth(this, position));
                remindDialog.show();
            }
            if(view.getId()==R.id.btnCheckOut){//退房
                RemindDialog remindDialog = new RemindDialog(this,getResources().getString(R.string.are_you_sure_you_want_to_check_out_this_order));
                remindDialog.setCancelCallback(new HotelOrderActionSixth(this, position));
                remindDialog.show();
            }
        });

        // A row tap opens the details screen with the order as JSON. Request 10037 reloads page
        // one only if the details screen returns RESULT_OK.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {//订单详情
            AllOrderList item = orderAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(HotelMyorderActivity.this, HotelMyOrderDetailsActivity.class);
                intent.putExtra("AllOrderList", JsonUtils.toJson(item));
                startActivityForResult(intent, 10037);
            }
        });

        // Replaces the vertical layout manager set in initViews with a new default one. It then
        // sets the same adapter that bindToRecyclerView already attached.
        recyclerOrder.setLayoutManager(new LinearLayoutManager(HotelMyorderActivity.this));
        recyclerOrder.setAdapter(orderAdapter);
        // Shown until a page arrives, when showOrderPage swaps in emptyView.
        orderAdapter.setEmptyView(new RecordEmptyView(this));
        tabLayout.addOnTabSelectedListener(new com.melsanor.jtab.listener.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabSelected(int position) {
                // Creates the filter if getSelectedOrder has not done so yet.
                if(null == getFilterOrder(HotelMyorderActivity.this)) {
                    setFilterOrder(HotelMyorderActivity.this, new AllOrderList());
                }

                // Tab positions 0, 1 and 2 map to filter statuses -1, 1 and 3; any other position
                // keeps the previous status.
                if(0 == position) {
                    getFilterOrder(HotelMyorderActivity.this).setStatus(-1);//全部订单
                }else if(1 == position) {
                    getFilterOrder(HotelMyorderActivity.this).setStatus(1);//待入住
                }else if(2 == position) {
                    getFilterOrder(HotelMyorderActivity.this).setStatus(3);//已完成
                }

                // Clearing first removes the old filter's rows before the reload completes.
                getOrderAdapter(HotelMyorderActivity.this).setNewData(null);
                reloadOrdersFor(HotelMyorderActivity.this);
            }
        });
    }

    /**
     * Builds the adapter and load-more paging. The pull-to-refresh gesture is disabled, so reloads
     * come from tab changes, returning screens and load-more.
     */
    public final void initViews() {
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setEnabled(false);
        orderAdapter = new HotelMyOrderAdapter(HotelMyorderActivity.this);
        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(HotelMyorderActivity.this);
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrder.setLayoutManager(myLinearLayoutManager);
        orderAdapter.bindToRecyclerView(recyclerOrder);
        // Load-more calls onLoadMoreRequested, which advances pageNo.
        orderAdapter.setOnLoadMoreListener(HotelMyorderActivity.this, recyclerOrder);
        orderAdapter.setEnableLoadMore(true);

        // Inflated against the recycler's parent without attaching, so its layout params come from
        // that parent.
        emptyView =  getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) recyclerOrder.getParent(), false);
    }

    @Override
    public void onRefresh() {
        // Clears the rows, then reloads from page one.
        orderAdapter.setNewData(null);
        reloadFirstPage();
    }

    @Override
    public String getStatusText() {
        // Returns the current page number as text, for example "2" after one load-more.
        return String.valueOf(pageNo);
    }

    public void fetchOrders() {
        if(null != presenter){
            presenter.loadClientConfig();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_myorder;
    }

    /**
     * pageNo is raised before the load is scheduled, so the request and showOrderPage both see the
     * new page. Every load-more waits one second.
     */
    public final void loadNextPage() {
        pageNo++;
        refreshLayout.setRefreshing(false);
        refreshLayout.postDelayed(() -> {
            if (null != presenter) {
                presenter.loadOrders();
            }
        }, 1000);
    }

    /**
     * Page one after a 50 ms delay. This is used after the configuration loads, after tab changes,
     * and when cancel or detail screens return.
     */
    public final void reloadFirstPage() {
        //重置为第一页
        pageNo = 1;
        refreshLayout.setRefreshing(false);
        refreshLayout.postDelayed(() -> {
            if (null != presenter) {
                presenter.loadOrders();
            }
        }, 50);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//点击返回 刷新后台数据
        // Requests 10034 and 10037 reload only on RESULT_OK, while 10035 reloads on any result,
        // including a plain back.
        if (10034 == requestCode) {//单一取消
            if (RESULT_OK == resultCode) {
                reloadFirstPage();
            }
        } else if (10035 == requestCode) {//集合取消
            reloadFirstPage();
        }else if(10037 == requestCode){
            if(RESULT_OK == resultCode){
                reloadFirstPage();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    /**
     * Opens the pay screen with the amount computed as in the adapter row, (deposit + price) ×
     * room count. For example, a price of 150, a deposit of 50 and 3 rooms gives 600.
     */
    @Override
    public void showOrder(AllOrderList lockOrderList) {
        Intent intent = new Intent(this, HotelPayActivity.class);
        ArrayList<AllOrderList> lockList = new ArrayList<>();
        lockList.add(lockOrderList);
        PayParam payParam = new PayParam();
        payParam.setOrderTime(lockOrderList.getCreateTime());
        payParam.setOrderJson(JsonUtils.toJson(lockOrderList));
        // 多房间相加价格
        BigDecimal deposit= new BigDecimal(String.valueOf(lockOrderList.getDeposit()));
        BigDecimal priceBigDecimal=new BigDecimal(String.valueOf(lockOrderList.getPrice()));
        BigDecimal BigDecimalNumber=new BigDecimal(String.valueOf(lockOrderList.getOrderCount()));
        String orderValue = deposit.add(priceBigDecimal).multiply(BigDecimalNumber) .toString();
        payParam.setOrderCode(lockOrderList.getOrderCode());
        payParam.setPrice(orderValue);
        payParam.setTitle(lockOrderList.getName());
        payParam.setType(lockOrderList.getType() + "");
        intent.putExtra("payParam", JsonUtils.toJson(payParam));

        startActivity(intent);
    }

    /**
     * Here the price passed is the order's price field alone, with no deposit and no room-count
     * multiple. The order JSON comes from the detail response, and the title joins hotel name and
     * room-type name, using "unknow" when no room type is found.
     */
    @Override
    public void showOrderWithDetail(AllOrderList lockOrderList, HomeOrderDetail orderDetail) {
        Intent intent = new Intent(this, HotelPayActivity.class);
        PayParam payParam = new PayParam();
        payParam.setOrderJson(JsonUtils.toJson(orderDetail.getOrder()));
        payParam.setPrice(lockOrderList.getPrice() + "");
        Config roomType = HomeDataStore.getInstance().getHotelRoomType(lockOrderList.getRoomTypeId());//房型
        String roomStr=roomType!=null?roomType.getName():"unknow";
        payParam.setTitle(lockOrderList.getName()+"-"+roomStr);
        payParam.setOrderCode(lockOrderList.getOrderCode());
        payParam.setType(lockOrderList.getType() + "");
        intent.putExtra("payParam", JsonUtils.toJson(payParam));
        startActivity(intent);
    }

    @Override
    public void showOrderPage(Page<AllOrderList> orders) {
        refreshLayout.setRefreshing(false);
        List<AllOrderList> pagingList = orders.getData();
        orderAdapter.setEmptyView(emptyView);

        // Page one replaces the rows; later pages append, and a null page list is treated as
        // empty.
        if(pageNo == 1){
            orderAdapter.setNewData(pagingList);
        }else{
            orderAdapter.addData(pagingList != null ? pagingList : new ArrayList());
        }

        // Ends load-more only once pageNo exceeds the total. With 3 total pages, loading page 3
        // still completes normally, and the next request for page 4 ends it.
        if (pageNo > orders.getTotalPageNum()) {
            orderAdapter.loadMoreEnd();
        } else {
            orderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showClientConfig(ClientConfig clientConfig) {
        // A null configuration is not stored, but orders still load.
        if (clientConfig != null) {
            HomeDataStore.getInstance().setClientConfig(clientConfig);
        }
        reloadFirstPage();
    }

    /**
     * Static accessors over the fields; the tab listener uses this one along with getFilterOrder,
     * setFilterOrder and reloadOrdersFor.
     */
    public static HotelMyOrderAdapter getOrderAdapter(HotelMyorderActivity activity){
        return activity.orderAdapter;
    }

    public static AllOrderList getFilterOrder(HotelMyorderActivity activity){
        return activity.filterOrder;
    }

    /**
     * Stores the filter and returns the same object.
     */
    public static AllOrderList setFilterOrder(HotelMyorderActivity activity, AllOrderList allOrderList){
        activity.filterOrder = allOrderList;
        return allOrderList;
    }

    public static void reloadOrdersFor(HotelMyorderActivity activity){
        activity.reloadFirstPage();
    }

    /**
     * The six getPresenter accessors are identical and each returns the same presenter field.
     */
    public static HotelMyorderPresenter getPresenterOne(HotelMyorderActivity activity){
        return activity.presenter;
    }

    public static HotelMyorderPresenter getPresenterTwo(HotelMyorderActivity activity){
        return activity.presenter;
    }

    public static HotelMyorderPresenter getPresenterThree(HotelMyorderActivity activity){
        return activity.presenter;
    }

    public static HotelMyorderPresenter getPresenterFour(HotelMyorderActivity activity){
        return activity.presenter;
    }

    public static HotelMyorderPresenter getPresenterFive(HotelMyorderActivity activity){
        return activity.presenter;
    }

    public static HotelMyorderPresenter getPresenterSix(HotelMyorderActivity activity){
        return activity.presenter;
    }

}
