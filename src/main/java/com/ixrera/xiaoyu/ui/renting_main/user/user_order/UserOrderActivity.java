/*
 * Shows the signed-in tenant's orders, filtered by the tab chosen in a FixedIndicatorView. Each
 * response from UserOrderPresenter replaces allUserOrderList. The list the adapter shows,
 * currentShowOrderList, is rebuilt from it for the selected tab, both when data arrives and when
 * the tab changes. Pulling the SwipeRefreshLayout repeats the request after a short delay, and the
 * presenter's loading calls drive the refresh spinner. Tapping a row opens UserOrderDetailActivity
 * with that row's order id.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_order;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.User;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseContractBean;
import com.ixrera.xiaoyu.ui.renting_main.user.order_detail.UserOrderDetailActivity;
import com.ixrera.xiaoyu.ui.renting_main.user.user_order.adapter.UserOrderAdapter;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends BaseActivity implements UserOrderContract.View {

    @BindView(R.id.single_tab)
    FixedIndicatorView singleTab;
    @BindView(R.id.list_order)
    RecyclerView listOrder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Tab titles. Their count sets the number of tabs, and their order must match the status
     * filters in both switches: 0 all, 1 status 0, 2 status 2, 3 status 1.
     */
    @BindArray(R.array.order_tabs)
    String[] tabs;

    private UserOrderContract.Presenter mPresenter;
    /**
     * Set by initData from the current user and read by the presenter through getUserId_2 when it
     * builds the request; it is 0 until a user is found.
     */
    private long userId;
    private UserOrderAdapter userOrderAdapter;

    /**
     * Full result of the latest response, kept so a tab change can filter again without a new
     * request.
     */
    private List<HouseContractBean.ObjBean> allUserOrderList = new ArrayList<>();
    /**
     * Handed to the adapter in initAdapter; after that it is only cleared and refilled, never
     * reassigned.
     */
    private List<HouseContractBean.ObjBean> currentShowOrderList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        singleTab.setAdapter(new MyAdapter());
        // Draws a ColorBar in the theme colour under the selected tab.
        singleTab.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.colorTheme), 5));
        setTitleAndBack(R.string.my_order);

        int selectColor = getResources().getColor(R.color.colorTheme);
        int unselectColor = getResources().getColor(R.color.colorBlack);

        // The selected tab's text uses the theme colour at size 17.6, and the others use black at
        // 16.0.
        singleTab.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unselectColor).setSize(17.6f, 16.0f));
        singleTab.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                currentShowOrderList.clear();
                // Maps the tab position to a status filter. With statuses [0, 2, 1, 0], tab 1
                // shows the two status 0 orders, tab 2 the status 2 order and tab 3 the status 1
                // order. Any other position leaves the list empty.
                switch (select) {
                    case 0:
                        currentShowOrderList.addAll(allUserOrderList);
                        break;
                    case 1:
                        for (HouseContractBean.ObjBean bean : allUserOrderList) {
                            if (bean.getStatus() != 0)
                                continue;
                            currentShowOrderList.add(bean);
                        }
                        break;
                    case 2:
                        for (HouseContractBean.ObjBean bean : allUserOrderList) {
                            if (bean.getStatus() != 2)
                                continue;
                            currentShowOrderList.add(bean);
                        }
                        break;
                    case 3:
                        for (HouseContractBean.ObjBean bean : allUserOrderList) {
                            if (bean.getStatus() != 1)
                                continue;
                            currentShowOrderList.add(bean);
                        }
                        break;
                }
                // The adapter must be told, because currentShowOrderList changed in place.
                userOrderAdapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 500 ms after the pull, and the spinner stays on until the
                // presenter calls closeLoading.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

        // The presenter is bound before initData, which calls onRequestData on it.
        bindPresenter();
        initData();
        initAdapter();
    }

    /**
     * Reads userId from the current user before each request, so a pull to refresh uses the user
     * signed in at that moment.
     */
    public void initData() {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null)
            userId = user.getUserId();
        else {
            showToastMsg(R.string.login_again);
            toLogin();
        }
        mPresenter.onRequestData();
    }

    public void initAdapter() {
        userOrderAdapter = new UserOrderAdapter(R.layout.item_user_order, currentShowOrderList, mContext);
        userOrderAdapter.bindToRecyclerView(listOrder);
        listOrder.setLayoutManager(new LinearLayoutManager(mContext));
        userOrderAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_data, null));

        userOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The order id is read from the adapter's data at the tapped position and passed
                // as a string under the key orderId.
                bundle.putString("orderId", String.valueOf(userOrderAdapter.getData().get(position).getOrderid()));
                UserOrderActivity.this.toActivity(UserOrderDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int flag) {
        // flag is a string resource id, shown as a short toast.
        ToastUtils.showShortToast(mContext, getString(flag));
    }

    @Override
    public void showErrorMsg(int ret) {
        super.showErrorMsg(ret);
    }

    public void bindPresenter() {
        mPresenter = new UserOrderPresenter();
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void closeLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponseData(List<HouseContractBean.ObjBean> orderList) {
        // Each response fully replaces the stored orders; nothing is merged with earlier results.
        allUserOrderList.clear();
        allUserOrderList.addAll(orderList);

        currentShowOrderList.clear();
        // Uses the same tab-to-status filter as onItemSelected and applies it to the tab selected
        // when the data arrives, so a refresh keeps the user's tab. The two switches must stay in
        // step.
        switch (singleTab.getCurrentItem()) {
            case 0:
                currentShowOrderList.addAll(allUserOrderList);
                break;
            case 1:
                for (HouseContractBean.ObjBean bean : allUserOrderList) {
                    if (bean.getStatus() != 0)
                        continue;
                    currentShowOrderList.add(bean);
                }
                break;
            case 2:
                for (HouseContractBean.ObjBean bean : allUserOrderList) {
                    if (bean.getStatus() != 2)
                        continue;
                    currentShowOrderList.add(bean);
                }
                break;
            case 3:
                for (HouseContractBean.ObjBean bean : allUserOrderList) {
                    if (bean.getStatus() != 1)
                        continue;
                    currentShowOrderList.add(bean);
                }
                break;
        }
        userOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Supplies one tab per entry in tabs and reuses convertView when one is given. Each tab view
     * is inflated from item_order_top_tag and must be a TextView, because it is cast directly.
     */
    private class MyAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_order_top_tag, container, false);
            }

            TextView textView = (TextView) convertView;
            textView.setText(tabs[position]);

            return convertView;
        }
    }

}
