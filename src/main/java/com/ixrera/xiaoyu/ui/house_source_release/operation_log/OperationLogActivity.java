/*
 * Shows the audit records for one house in a pull-to-refresh list. The house id arrives in the
 * "bundle" extra and is handed to an AuditRecordPresenter through getHouseIntId. Each load shows
 * the spinner and asks the presenter for data 500 ms later. Records come back through
 * onResponseAuditRecord, and closeLoading hides the spinner.
 */
package com.ixrera.xiaoyu.ui.house_source_release.operation_log;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.AuditRecordBean;
import com.ixrera.xiaoyu.model.audit_record.AuditRecordContract;
import com.ixrera.xiaoyu.model.audit_record.AuditRecordPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.OperationLogAdapter;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作日志页面
 */

public class OperationLogActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AuditRecordContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private OperationLogAdapter mAdapter;
    /**
     * Starts as the empty list handed to the adapter; onResponseAuditRecord later points it at the
     * returned records.
     */
    private List<AuditRecordBean.ObjBean> mList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private AuditRecordContract.Presenter mPresenter;
    /**
     * Stays 0 when the intent, the bundle or the "houseId" key is missing, since Bundle.getInt
     * defaults to 0.
     */
    private int mHouseId;

    @Override
    protected int setContentView() {
        return R.layout.activity_operation_log;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs first so that mPresenter exists by the time the scheduled request fires.
        bindPresenter();
        initView();
        initData();
        initRecyclerView();
        initListener();
    }

    private void initView() {
        setTitleAndBack(R.string.progress_audit);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        // The first load is scheduled here, before initData and initRecyclerView run. The delayed
        // runnable can only run on the main thread after init returns, so mHouseId and mAdapter
        // are set by the time the presenter needs them.
        refreshData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Expects the nested layout the sender builds: an int "houseId" inside a Bundle stored
            // under "bundle".
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHouseId = bundle.getInt("houseId");
            }
        }
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new OperationLogAdapter(mContext, mList);
        mRecycleView.setAdapter(mAdapter);
    }

    private void refreshData() {
        LogUtils.showLog("refreshData");
        mRefreshLayout.setRefreshing(true);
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

    private void initListener() {

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public String getDeviceID() {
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
        if (mPresenter == null) {
            mPresenter = new AuditRecordPresenter();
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
        // Counterpart of setRefreshing(true) in refreshData; it stops the spinner that a load
        // started.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }


    @Override
    public int getHouseIntId() {
        // Supplies the presenter with the house whose audit records it requests; this is 0 when no
        // id was passed in.
        return mHouseId;
    }

    @Override
    public void onResponseAuditRecord(AuditRecordBean bean) {
        if (bean != null) {
            // Only a ret of 0 counts as success; a null bean, any other ret, or a null or empty
            // list adds nothing.
            if (bean.getRet() == 0) {
                mList = bean.getObj();
                if (mList != null && mList.size() > 0) {
                    // addData hands the returned records to the adapter, which was built on the
                    // initial empty list.
                    mAdapter.addData(mList);
                }
            }
        }
    }
}
