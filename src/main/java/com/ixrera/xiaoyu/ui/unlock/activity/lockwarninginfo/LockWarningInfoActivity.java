/*
 * Lists a lock's warning events grouped by type and lets the user clear one type after confirming.
 * init reads the lock, binds a LockWarningInfoPresenter, sets up a sectioned adapter with an empty
 * view and starts a load. Each load, at start or on pull-to-refresh, shows the spinner and calls
 * onRequestData after 500 ms, and onResponse rebuilds the sections. A child click on a section
 * header records warningType from the header text, asks for confirmation and then calls
 * stopLockWarn. Its answer arrives in onStopLockWarnResponse, which starts another load; the other
 * result and error callbacks call closeLoading.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LockWarningEvent;
import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.unlock.adapter.LockWarningAdapter;
import com.ixrera.xiaoyu.ui.unlock.adapter.entity.WarningTypeSection;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:警情信息
 */
public class LockWarningInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LockWarningInfoContract.View {
    /**
     * Created lazily in bindPresenter; the delayed tasks check it for null before calling it.
     */
    private LockWarningInfoContract.Presenter mPresenter;
    /**
     * Parsed from the "ToHouseLock" string in the intent's "bundle" extra; null when either is
     * missing, and handed to the presenter through getHomeInfo.
     */
    private HomeLock mLockItemData;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private List<LockWarningEvent> list;
    private LockWarningAdapter mLockWarningInfoAdapter;
    /**
     * Time in ms of the last accepted header click, used by the 500 ms guard on clearing.
     */
    private long lastClick = 0;
    /**
     * The type to clear: 1 to 4, or 0 for a header that matches no label. Set on a header click
     * and returned by getWarningType.
     */
    int warningType;
    /**
     * Section list built by the latest onResponse: one header entry before each non-empty group of
     * events.
     */
    private List<WarningTypeSection> mSections;

    @Override
    protected int setContentView() {
        return R.layout.activity_lock_warning_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.police_info, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is on here and routed to onRefresh, which reloads the list.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mLockItemData = HomeLock.parse(bundle.getString("ToHouseLock"));
            }
        }
        bindPresenter();
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Built with null data; the empty view set below shows until a response adds sections.
        mLockWarningInfoAdapter = new LockWarningAdapter(R.layout.layout_lock_warning_info_item,
                R.layout.layout_lock_warning_head_item, null);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(mLockWarningInfoAdapter);
        // Inflated with the RecyclerView's parent for layout parameters but not attached to it,
        // since the adapter places it.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_info_not_data, (ViewGroup) mRecycleView.getParent(), false);
        mLockWarningInfoAdapter.setEmptyView(noDataView);

        showData();
        initAdapterListener();
    }

    private void initAdapterListener() {
        mLockWarningInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WarningTypeSection infoSection = (WarningTypeSection) adapter.getItem(position);
            }
        });

        mLockWarningInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WarningTypeSection infoSection = (WarningTypeSection) adapter.getItem(position);
                // Only header rows react here; child clicks on event rows do nothing.
                if (infoSection != null && infoSection.isHeader) {
                    // The header text is matched against four fixed labels. Headers come from
                    // string resources, so a header whose resource text differs from every label
                    // gives warningType 0.
                    switch (infoSection.header) {
                        case "低电量": //电量不足
                            warningType = 1;
                            break;
                        case "非法操作": //非法操作
                            warningType = 2;
                            break;
                        case "撬锁": //撬锁
                            warningType = 3;
                            break;
                        case "其他": //其他
                            warningType = 4;
                            break;
                        default:
                            warningType = 0;
                            break;

                    }
                    // warningType has already been updated even when this guard then drops the
                    // click.
                    if (System.currentTimeMillis() - lastClick <= 500L) {
                        return;
                    }
                    lastClick = System.currentTimeMillis();
                    // No confirmation dialog opens while a load or a clear is still showing the
                    // spinner.
                    if (mRefreshLayout.isRefreshing()) {
                        return;
                    }

                    final CustomDialog dialog = new CustomDialog();
                    dialog.showTwoBtnStyleDialog(LockWarningInfoActivity.this, true, mContext.getString(R.string.clear_warn_title),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.closeDialog();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.closeDialog();
                                    // The spinner starts at once and stopLockWarn runs 500 ms
                                    // later, when getWarningType returns the type chosen by this
                                    // header.
                                    mRefreshLayout.setRefreshing(true);
                                    mRefreshLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mPresenter != null) {
                                                mPresenter.stopLockWarn();
                                            }
                                        }
                                    }, 500L);
                                }
                            });
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Shared by the first load, pull-to-refresh and the reload after a clear; the spinner
        // shows during the delay and stays on until closeLoading.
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

    /**
     * 显示数据
     */
    private void showData() {
        refreshData();

    }

    @Override
    public void onResponse(List<LockWarningEvent> lockWarningEvents) {
        // The spinner stops before the list is rebuilt, also when the list is empty.
        closeLoading();

        // A null or empty list leaves mSections empty, so the adapter is cleared and the empty
        // view shows.
        mSections = new ArrayList<>();
        if (lockWarningEvents != null && lockWarningEvents.size() > 0) {
            List<LockWarningEvent> warningEvents1 = new ArrayList<>();
            List<LockWarningEvent> warningEvents2 = new ArrayList<>();
            List<LockWarningEvent> warningEvents3 = new ArrayList<>();
            List<LockWarningEvent> warningEvents4 = new ArrayList<>();
            // Null entries and types outside 1 to 4 are dropped; within each type the input order
            // is kept.
            for (int i = 0; i < lockWarningEvents.size(); i++) {
                if (lockWarningEvents.get(i) != null) {
                    if (lockWarningEvents.get(i).getWarnType() == 1) {
                        warningEvents1.add(lockWarningEvents.get(i));
                    }
                    if (lockWarningEvents.get(i).getWarnType() == 2) {
                        warningEvents2.add(lockWarningEvents.get(i));
                    }
                    if (lockWarningEvents.get(i).getWarnType() == 3) {
                        warningEvents3.add(lockWarningEvents.get(i));
                    }
                    if (lockWarningEvents.get(i).getWarnType() == 4) {
                        warningEvents4.add(lockWarningEvents.get(i));
                    }
                }
            }
            // Groups are always added in the order 1, 2, 3, 4. Example: types [3, 1, 3] give the
            // low_battery header, the type-1 event, the break_lock header, then both type-3
            // events.
            if (warningEvents1.size() > 0) {
                mSections.add(new WarningTypeSection(true, getResources().getString(R.string.low_battery)));
                for (LockWarningEvent alarm : warningEvents1
                        ) {
                    mSections.add(new WarningTypeSection(alarm, false));
                }
            }

            if (warningEvents2.size() > 0) {
                mSections.add(new WarningTypeSection(true, getResources().getString(R.string.illegal_open_door)));
                for (LockWarningEvent alarm : warningEvents2
                        ) {
                    mSections.add(new WarningTypeSection(alarm, false));
                }
            }

            if (warningEvents3.size() > 0) {
                mSections.add(new WarningTypeSection(true, getResources().getString(R.string.break_lock)));
                for (LockWarningEvent alarm : warningEvents3
                        ) {
                    mSections.add(new WarningTypeSection(alarm, false));
                }
                SharedPreferencesUtils.getInstance().saveInt("", 2);

            }
            if (warningEvents4.size() > 0) {
                mSections.add(new WarningTypeSection(true, getResources().getString(R.string.other)));
                for (LockWarningEvent alarm : warningEvents4
                        ) {
                    mSections.add(new WarningTypeSection(alarm, false));
                }
            }
        }
        // Old rows are removed before the new sections are appended, so only the latest response
        // is shown.
        if (mLockWarningInfoAdapter.getData() != null &&
                mLockWarningInfoAdapter.getData().size() > 0) {
            mLockWarningInfoAdapter.getData().clear();
            mLockWarningInfoAdapter.notifyDataSetChanged();
        }
        mLockWarningInfoAdapter.addData(mSections);

    }

    @Override
    public void onStopLockWarnResponse(int ret) {
        // Reloads the list after a clear, whatever ret holds.
        refreshData();
    }

    @Override
    public int getWarningType() {
        return warningType;
    }

    @Override
    public void closeLoading() {
        // Besides stopping the spinner, each call inflates a new empty view and sets it on the
        // adapter.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_info_not_data, (ViewGroup) mRecycleView.getParent(), false);
        mLockWarningInfoAdapter.setEmptyView(noDataView);
    }

    @Override
    public void showIntMsg(int msgId) {
        // The empty view is reset, loading ends, and the resource text is shown as a short toast.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_info_not_data, (ViewGroup) mRecycleView.getParent(), false);
        mLockWarningInfoAdapter.setEmptyView(noDataView);
        closeLoading();
        ToastUtils.showShortToast(mContext, getResources().getString(msgId));
    }

    @Override
    public void showErrorMsg(int errorCode) {
        // Error handling matches the heartbeat screen, and here the empty view is also reset.
        // lockNotEnabled is checked by a separate if after the internal and database error
        // branches.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_info_not_data, (ViewGroup) mRecycleView.getParent(), false);
        mLockWarningInfoAdapter.setEmptyView(noDataView);
        closeLoading();
        super.showErrorMsg(errorCode);
        if (Message.internalError == errorCode) {
            handleNetworkError(40);
        } else if (Message.dboperationError == errorCode) {
            handleDbOperationError(50);

        }  if (Message.lockNotEnabled == errorCode) {    //锁未激活
            final CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.closeDialog();
                }
            });
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgId) {
        // Only ends loading; no text is shown for msgId.
        closeLoading();
    }

    @Override
    public HomeLock getHomeInfo() {
        return mLockItemData;
    }

    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new LockWarningInfoPresenter();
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
        // The order matches the heartbeat screen: unbindView runs before onDestroy on the
        // presenter.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }
}
