/*
 * Lists the user's own released house sources in a pull-to-refresh list and reloads them when the
 * screens it opens report back. init wires up the refresh layout, binds a
 * HouseListMasterPresenter, builds the list with three header views, then starts a load. Each load
 * shows the spinner and asks the presenter for data 500 ms later; the presenter answers through
 * onResponseHouseListMaster and closeLoading. Tapping an item opens ShowHouseDataActivity with
 * request code 2, tapping the release header opens FillLeasingInfoActivity with code 1, and
 * onActivityResult reloads for the result codes it accepts.
 */
package com.ixrera.xiaoyu.ui.house_source_release.my_release;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseListMasterBean;
import com.ixrera.xiaoyu.model.house_list_master.HouseListMasterContract;
import com.ixrera.xiaoyu.model.house_list_master.HouseListMasterPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.MyReleaseListAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.fill_leasing_info.FillLeasingInfoActivity;
import com.ixrera.xiaoyu.ui.house_source_release.show_house_data.ShowHouseDataActivity;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.List;

/**
 * 我的发布页面
 */
public class MyReleaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HouseListMasterContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Created once in bindPresenter and used by the delayed request, by onDestroy and by the view
     * callbacks; it stays null until init has run.
     */
    private HouseListMasterContract.Presenter mPresenter;
    private MyReleaseListAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_release;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        bindPresenter();
        // Creates mAdapter, so it has to come before initListener, which registers the item click
        // listener on the adapter.
        initRecyclerView();
        refreshData();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to ObjBean, the element type that onResponseHouseListMaster
                // hands to the adapter; a null item opens nothing.
                HouseListMasterBean.ObjBean item = (HouseListMasterBean.ObjBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, ShowHouseDataActivity.class);
                    Bundle bundle = new Bundle();
                    // The house id travels inside a nested Bundle stored under the "bundle" extra,
                    // not as a top-level extra.
                    bundle.putInt("houseId", item.getHouseid());
                    intent.putExtra("bundle", bundle);
                    // Request code 2 is matched in onActivityResult, which reloads the list on
                    // RESULT_OK or on result code 21.
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    private void initView() {
        setTitleAndBack(R.string.my_release);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new MyReleaseListAdapter(R.layout.layout_my_release_list_item);
        mRecycleView.setAdapter(mAdapter);

        //头部视图
        View topSpaceView = getLayoutInflater().inflate(R.layout.layout_space_15_dp, (ViewGroup) mRecycleView.getParent(), false);
        // Headers appear in the order they are added: top spacer, then the release entry, then the
        // bottom spacer.
        mAdapter.addHeaderView(topSpaceView);
        View releaseView = getLayoutInflater().inflate(R.layout.layout_release_new_source, (ViewGroup) mRecycleView.getParent(), false);
        mAdapter.addHeaderView(releaseView);
        releaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 leads to a reload in onActivityResult when the form returns
                // RESULT_OK.
                startActivityForResult(new Intent(mContext, FillLeasingInfoActivity.class), 1);
            }
        });
        View bottomSpaceView = getLayoutInflater().inflate(R.layout.layout_space_15_dp, (ViewGroup) mRecycleView.getParent(), false);
        mAdapter.addHeaderView(bottomSpaceView);
    }

    private void refreshData() {
        LogUtils.showLog("refreshData");
        // The spinner is shown at once; closeLoading is what hides it again.
        mRefreshLayout.setRefreshing(true);
        // The runnable runs on the main thread only after the current work, including the rest of
        // init, has returned, so the adapter and its listener are in place before the request
        // starts.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // No request is made while the presenter does not yet exist.
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onResponseHouseListMaster(HouseListMasterBean houseListMasterBean) {
        if (houseListMasterBean != null) {
            // A ret of 0 is treated as success; any other value, a null bean or a null list leaves
            // the current rows untouched.
            if (houseListMasterBean.getRet() == 0) {
                List<HouseListMasterBean.ObjBean> list = houseListMasterBean.getObj();
                if (list != null) {
                    // setNewData replaces the whole list rather than appending to it, so each
                    // reload shows only the latest response.
                    mAdapter.setNewData(list);
                }
            }
        }
    }

    @Override
    public String getDeviceID() {
        // The device id comes from the application singleton, looked up with this activity's
        // context.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int textId) {
        super.showMessage(textId);
    }

    @Override
    public void showErrorMsg(int testId) {
        super.showErrorMsg(testId);
    }

    public void bindPresenter() {
        // A second call reuses the existing presenter and binds this view to it again.
        if (mPresenter == null) {
            mPresenter = new HouseListMasterPresenter();
        }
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
        super.onDestroy();
        // Both calls dereference mPresenter directly and rely on bindPresenter having run in init.
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void closeLoading() {
        // Counterpart of setRefreshing(true) in refreshData; it stops the spinner that a load
        // started.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode) {
            if (RESULT_OK == resultCode) {
                //重新刷新界面
                refreshData();
            }
        } else if (2 == requestCode) {
            if (RESULT_OK == resultCode) {
                refreshData();
            } else if (21 == resultCode) {
                refreshData();
            }
        }
    }
}
