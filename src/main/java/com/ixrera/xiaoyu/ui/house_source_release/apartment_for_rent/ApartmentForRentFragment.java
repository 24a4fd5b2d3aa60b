/*
 * Shows the landlord's rental listings in a pull-to-refresh list, where a header row opens the
 * form for releasing a new listing and each item opens that listing's data screen. init wires the
 * views, binds a HouseListMasterPresenter with this fragment as its view, and starts the first
 * load. The presenter answers through onResponseHouseListMaster and closeLoading. The list reloads
 * on a swipe, when the network comes back, and when either launched screen returns a qualifying
 * result. The presenter is released in onDestroy and the host listener in onDetach.
 */
package com.ixrera.xiaoyu.ui.house_source_release.apartment_for_rent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BaseFragment;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseListMasterBean;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.model.house_list_master.HouseListMasterContract;
import com.ixrera.xiaoyu.model.house_list_master.HouseListMasterPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.MyReleaseListAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.fill_leasing_info.FillLeasingInfoActivity;
import com.ixrera.xiaoyu.ui.house_source_release.show_house_data.ShowHouseDataActivity;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.List;

/**
 * 房东首页：出租中的房源列表，可发布新房源、查看房源
 */
public class ApartmentForRentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        HouseListMasterContract.View, FragmentEvent.FragmentCloseLoadingEventListener,
        NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener {

    /**
     * Request codes tell onActivityResult which launched screen returned, so the two values must
     * stay different.
     */
    private static final int REQUEST_RELEASE = 1;
    private static final int REQUEST_HOUSE_DATA = 2;

    /**
     * Filled by ApartmentForRentFragment_ViewBinding and set back to null by its unbind, which is
     * why closeLoading and networkChangeEvent check for null.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Created lazily in init and cleared in onDestroy, so a delayed request posted by refreshData
     * does nothing if it runs after destruction.
     */
    private HouseListMasterContract.Presenter mPresenter;
    private MyReleaseListAdapter mAdapter;
    /**
     * Set only when the host implements the interface and left null otherwise, so every use is
     * null-checked.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Always attaches an empty argument Bundle, so getArguments() is non-null even though nothing
     * is read from it.
     */
    public static ApartmentForRentFragment newInstance() {
        ApartmentForRentFragment fragment = new ApartmentForRentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is accepted, and swipes then refresh only
        // the list.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_apartment_for_rent;
    }

    @Override
    protected void init() {
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);

        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyReleaseListAdapter(R.layout.layout_my_release_list_item);
        mRecycleView.setAdapter(mAdapter);
        //发布新房源
        View releaseView = getLayoutInflater().inflate(R.layout.layout_release_new_source, (ViewGroup) mRecycleView.getParent(), false);
        // The header is kept apart from the data, so setNewData replaces the listings without
        // removing the release entry.
        mAdapter.addHeaderView(releaseView);
        releaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, FillLeasingInfoActivity.class), REQUEST_RELEASE);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips clicks that resolve to no data item.
                HouseListMasterBean.ObjBean item = (HouseListMasterBean.ObjBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(context, ShowHouseDataActivity.class);
                    Bundle bundle = new Bundle();
                    // The id travels as an int inside a nested Bundle stored under "bundle", so
                    // the receiving screen must open that inner bundle to read it.
                    bundle.putInt("houseId", item.getHouseid());
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, REQUEST_HOUSE_DATA);
                }
            }
        });

        // An existing presenter is reused if init runs again.
        if (mPresenter == null) {
            mPresenter = new HouseListMasterPresenter();
        }
        mPresenter.bindView(this);
        refreshData();
    }

    /**
     * 显示加载后延迟请求房源列表
     */
    private void refreshData() {
        // The spinner shows at once and the request starts 500 ms later; only closeLoading turns
        // it off, whether called by the presenter or through fragmentCloseLoadingEvent.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        refreshData();
        //同时让宿主刷新登录数据
        if (mListener != null) {
            mListener.refreshDataEvent();
        }
    }

    @Override
    public void onResponseHouseListMaster(HouseListMasterBean houseListMasterBean) {
        // Only ret 0 counts as success; a null bean, any other ret or a null list leaves the rows
        // shown before unchanged.
        if (houseListMasterBean != null && houseListMasterBean.getRet() == 0) {
            List<HouseListMasterBean.ObjBean> list = houseListMasterBean.getObj();
            if (list != null) {
                // Replaces the whole data list rather than appending, so repeated refreshes never
                // duplicate rows.
                mAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void fragmentCloseLoadingEvent() {
        closeLoading();
    }

    @Override
    public void networkChangeEvent(NetworkChangeEvent event) {
        //网络恢复后重新加载
        if (event.isConnected() && mRefreshLayout != null) {
            refreshData();
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(context);
    }

    @Override
    public void showToastMsg(int msg) {
        ToastUtils.showShortToast(context, getResources().getString(msg));
    }

    @Override
    public void showErrorMsg(int msg) {
        MessageHintUtils.showMsgHint(context, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a release only on RESULT_OK, and after the house data screen on RESULT_OK
        // or result code 21; for example a cancelled release leaves the list as it is.
        if ((REQUEST_RELEASE == requestCode && Activity.RESULT_OK == resultCode)
                || (REQUEST_HOUSE_DATA == requestCode && (Activity.RESULT_OK == resultCode || 21 == resultCode))) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds first, then destroys, and nulls the field so a still-pending delayed refresh
        // finds no presenter.
        if (mPresenter != null) {
            mPresenter.unbindView();
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The host implements this to refresh its own data whenever the user swipes this list.
     */
    public interface OnFragmentInteractionListener {
        // 刷新界面数据
        void refreshDataEvent();
    }
}
