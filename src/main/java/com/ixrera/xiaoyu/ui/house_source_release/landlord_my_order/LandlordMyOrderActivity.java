/*
 * Lists the orders for the current user's houses under tabs, loading all orders in one request and
 * filtering them locally. requestOrderList fetches through the rent API, reads the untyped
 * response as JSON, replaces allOrderList and calls filterOrders for the selected tab. Switching
 * tabs only filters again and never fetches. The adapter holds currentShowOrderList itself, so
 * filtering rebuilds that list in place and then notifies. Every subscription is collected and
 * disposed in onDestroy.
 */
package com.ixrera.xiaoyu.ui.house_source_release.landlord_my_order;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.ui.house_source_release.landlord_order_detail.LandlordOrderDetailActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.user_order.adapter.UserOrderAdapter;
import com.ixrera.xiaoyu.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房东的订单列表：全部、待付款、合约中、已完成四个页签，点击进入房东订单详情
 */
public class LandlordMyOrderActivity extends BaseActivity {

    @BindView(R.id.single_tab)
    FixedIndicatorView singleTab;
    @BindView(R.id.list_order)
    RecyclerView listOrder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The tab count drives TabAdapter.getCount; any tab at index 4 or higher would show an empty
     * list, because filterOrders knows only four statuses.
     */
    @BindArray(R.array.order_tabs)
    String[] tabs;

    /**
     * Stays 0 when no user is logged in, but no request is sent in that case.
     */
    private long userId;
    private UserOrderAdapter orderAdapter;
    /**
     * Holds each request's subscription, and disposing it in onDestroy stops later results from
     * reaching destroyed views.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds the last successful response in full; each success replaces it entirely.
     */
    private final List<HouseContractBean.ObjBean> allOrderList = new ArrayList<>();
    /**
     * This same instance was given to the adapter, so it must only be cleared and refilled, never
     * reassigned.
     */
    private final List<HouseContractBean.ObjBean> currentShowOrderList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.my_order);
        singleTab.setAdapter(new TabAdapter());
        singleTab.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.colorTheme), 5));
        singleTab.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.colorTheme),
                getResources().getColor(R.color.colorBlack)).setSize(17.6f, 16.0f));
        singleTab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Filters the cached orders for the new tab without a network call.
                filterOrders(select);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before requesting; requestOrderList turns the spinner on again
                // itself.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestOrderList();
                    }
                }, 500);
            }
        });

        orderAdapter = new UserOrderAdapter(R.layout.item_user_order, currentShowOrderList, mContext);
        // Attaches the adapter to listOrder.
        orderAdapter.bindToRecyclerView(listOrder);
        listOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // The empty view appears whenever the current filter leaves no rows, such as a tab with no
        // matching status.
        orderAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_data, null));
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's data, which is the filtered list, so the id
                // belongs to the tapped row; it is sent as a String.
                bundle.putString("orderId", String.valueOf(orderAdapter.getData().get(position).getOrderid()));
                toActivity(LandlordOrderDetailActivity.class, bundle);
            }
        });

        // Without a current user the screen goes to login and makes no request.
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null) {
            userId = user.getUserId();
            requestOrderList();
        } else {
            showMessage(R.string.login_again);
            toLogin();
        }
    }

    /**
     * 页签 0 全部，1 待付款(status 0)，2 合约中(status 2)，3 已完成(status 1)
     */
    private void filterOrders(int tab) {
        // Indexed by tab; the -1 for tab 0 is never compared, because tab == 0 short-circuits. For
        // example, tab 3 keeps beans whose status is 1.
        int[] statusOfTab = {-1, 0, 2, 1};
        currentShowOrderList.clear();
        for (HouseContractBean.ObjBean bean : allOrderList) {
            if (tab == 0 || (tab < statusOfTab.length && bean.getStatus() == statusOfTab[tab])) {
                currentShowOrderList.add(bean);
            }
        }
        // A full refresh is needed because the list was rebuilt from scratch.
        orderAdapter.notifyDataSetChanged();
    }

    private void requestOrderList() {
        refreshLayout.setRefreshing(true);
        HashMap<String, String> params = new HashMap<>();
        // The user id is sent as a decimal string under the "userid" key.
        params.put("userid", "" + userId);
        ApiManager.getInstance().getRentApi().orderListMaster(params).compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(Object o) {
                // The spinner is cleared first, so every early return below leaves it off.
                refreshLayout.setRefreshing(false);
                // The untyped result is serialized and then parsed by fastjson, so ret and obj can
                // be read without a typed response class.
                JSONObject jsonObject = JSON.parseObject(ObjectSerialize.serialize(o));
                // A non-ok ret is shown through showErrorMsg, and the previous list stays in
                // place.
                if (jsonObject.getIntValue("ret") != Message.ok) {
                    showErrorMsg(jsonObject.getIntValue("ret"));
                    return;
                }
                JSONArray jsonArray = jsonObject.getJSONArray("obj");
                // A missing obj also keeps the previous list.
                if (jsonArray == null) {
                    return;
                }
                allOrderList.clear();
                // Converting to a string and back maps each element onto ObjBean.
                allOrderList.addAll(JSONArray.parseArray(jsonArray.toJSONString(), HouseContractBean.ObjBean.class));
                // Re-applies the selected tab so refreshed data respects the current filter.
                filterOrders(singleTab.getCurrentItem());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request keeps the old list and only stops the spinner and shows a
                // toast.
                refreshLayout.setRefreshing(false);
                ToastUtils.showShortToast(mContext, getString(R.string.cannotconnectserver));
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no callback touches views after teardown.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Builds one tab per entry in tabs; the root of item_order_top_tag must be a TextView, because
     * getView casts it directly, and recycled views are relabelled.
     */
    private class TabAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_order_top_tag, container, false);
            }
            ((TextView) convertView).setText(tabs[position]);
            return convertView;
        }
    }
}
