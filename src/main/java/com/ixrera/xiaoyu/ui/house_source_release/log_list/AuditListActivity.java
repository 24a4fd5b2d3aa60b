/*
 * Shows a pull-to-refresh list of entries for audit, loaded through a presenter, and opens an
 * operation log screen for a tapped entry. init wires the refresh layout, binds the presenter,
 * builds the list and then starts the first load. The presenter answers through
 * onResponseHouseListMaster, which replaces the adapter's rows, and through closeLoading, which
 * stops the spinner. The presenter is unbound and destroyed in onDestroy.
 */
package com.ixrera.xiaoyu.ui.house_source_release.log_list;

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
import com.ixrera.xiaoyu.ui.house_source_release.adapter.AuditListAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.operation_log.OperationLogActivity;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.List;

/**
 * 审核列表
 */

public class AuditListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,HouseListMasterContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private AuditListAdapter mAdapter;

    /**
     * Request code passed to startActivityForResult when the operation log is opened.
     */
    private int toOperationLogCode = 1;

    private HouseListMasterContract.Presenter mPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_audit_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // bindPresenter runs before refreshData so the delayed request finds a presenter, and
        // initListener comes after initRecyclerView because it needs mAdapter to exist.
        initView();
        bindPresenter();
        initRecyclerView();
        refreshData();
        initListener();
    }

    private void initView(){
        setTitleAndBack(R.string.data_audition);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new AuditListAdapter(R.layout.layout_my_release_list_item);
        mRecycleView.setAdapter(mAdapter);
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // without adding the view there; as a header it puts a spacer above the first row.
        View view = getLayoutInflater().inflate(R.layout.layout_space_15_dp, (ViewGroup) mRecycleView.getParent(),false);
        mAdapter.addHeaderView(view);
    }

    private void initListener(){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row that resolves to a bean opens the log; the house id travels in a
                // nested bundle stored under the key "bundle", so the receiving screen must read
                // it from there.
                HouseListMasterBean.ObjBean objBean = (HouseListMasterBean.ObjBean) adapter.getItem(position);
                if (objBean != null){
                    Intent intent = new Intent(mContext,OperationLogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("houseId",objBean.getHouseid());
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent,toOperationLogCode);
                }
            }
        });
    }


    private void refreshData(){
        LogUtils.showLog("refreshData");
        // The spinner shows at once, but the request fires 500 ms later and is skipped if no
        // presenter is bound by then; closeLoading is what hides the spinner again.
        mRefreshLayout.setRefreshing(true);

        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500L);
    }

    @Override
    public void onResponseHouseListMaster(HouseListMasterBean bean) {
        // Only a non-null bean with ret 0 changes the list; any other answer, or a null obj list,
        // leaves the current rows in place.
        if (bean != null && bean.getRet() == 0) {
            List<HouseListMasterBean.ObjBean> objBeanList = bean.getObj();
            if (objBeanList != null) {
                if (mAdapter.getData() != null) {
                    // Clearing and notifying before addData replaces the rows instead of
                    // appending, so repeated pull-to-refresh never duplicates entries.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.addData(objBeanList);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public String getDeviceID() {
        // Device id handed to the presenter through the view contract, read from the application
        // instance.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msg) {
        super.showMessage(msg);
    }

    @Override
    public void showErrorMsg(int msg) {
        super.showErrorMsg(msg);
    }

    public void bindPresenter() {
        // An existing presenter is reused, so a second call only rebinds this view.
        if (mPresenter == null){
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
    public void closeLoading() {
        // Stops the indicator started in refreshData; the presenter calls it through the view
        // contract.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind comes before destroy, following the presenter's bind, unbind, destroy order.
        unbindPresenter();
        destroyPresenter();
    }

}
