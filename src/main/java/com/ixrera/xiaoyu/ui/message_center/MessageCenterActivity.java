/*
 * Shows the signed-in user's message list in a pull-to-refresh list and fills it through a
 * presenter. init runs its steps in a set order: the presenter is bound before initData starts a
 * refresh, and the adapter exists before the listener is attached to it. A refresh turns on the
 * spinner and asks the presenter for data after a short delay. The presenter then reads the user
 * id, message type and device id back through the view methods, delivers the list to
 * onResponseConsultList, and calls closeLoading to stop the spinner. Opening a system notification
 * and returning with RESULT_OK reloads the list.
 */
package com.ixrera.xiaoyu.ui.message_center;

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
import com.ixrera.xiaoyu.common.bean.message.ConsultListBean;
import com.ixrera.xiaoyu.model.consult_list.ConsultListContract;
import com.ixrera.xiaoyu.model.consult_list.ConsultListPresenter;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.message_center.adapter.MessageItemAdapter;
import com.ixrera.xiaoyu.ui.message_center.systematic_notification.SystematicNotificationActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.List;

public class MessageCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ConsultListContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private MessageItemAdapter mAdapter;
    private ConsultListContract.Presenter mPresenter;

    private long userId;
    /**
     * Nothing in this class changes this value, so getMsgType always gives the presenter 0.
     */
    private int msgType = 0;

    private View mEmptyView;

    /**
     * Request code used to match the notification screen's result in onActivityResult.
     */
    private final int toSystematicNotificationCode = 2;//系统通知

    @Override
    protected int setContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        bindPresenter();
        initRecyclerView();
        initData();
        initListener();
    }

    private void initData() {
        LogUtils.showLog(MessageCenterActivity.class.getSimpleName());
        // The stored id must be non-null, non-empty and a valid long for a signed-in user.
        // Otherwise the saved login data is cleared and the login screen opens without finishing
        // this one.
        if (GlobalParams.isLogin() && (GlobalParams.getUserId() != null) && (!"".equals(GlobalParams.getUserId()))) {
            // parseLong throws on anything that is not a plain decimal long.
            userId = Long.parseLong(GlobalParams.getUserId());
            refreshData();
        } else {
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConsultListBean.ObjBean objBean = (ConsultListBean.ObjBean) adapter.getItem(position);

                if (objBean != null) {
                    // Only message type 2 opens a screen; taps on items of any other type, or on
                    // empty positions, do nothing.
                    switch (objBean.getMsg_type()) {
                        case 2://系统通知
                            Intent toSystematicNotificationIntent = new Intent(mContext, SystematicNotificationActivity.class);

                            Bundle data = new Bundle();
                            // The notification screen reads the bean under the key "data" inside
                            // the "bundle" extra, so both keys must stay as they are.
                            data.putSerializable("data", objBean);
                            toSystematicNotificationIntent.putExtra("bundle", data);
                            startActivityForResult(toSystematicNotificationIntent, toSystematicNotificationCode);
                            break;
                    }
                }
            }
        });
    }

    private void initView() {
        setTitleAndBack(R.string.message_and_notification);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(layoutManager);

        mAdapter = new MessageItemAdapter(mContext, R.layout.layout_message_item);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setHasFixedSize(true);
        // This lets the header stay visible while the empty view is shown.
        mAdapter.setHeaderAndEmpty(true);

        View mHeadView = getLayoutInflater().inflate(R.layout.layout_message_center_head, (ViewGroup) mRecycleView.getParent(), false);
        mAdapter.addHeaderView(mHeadView);
        // This view is only inflated here; onResponseConsultList attaches it, so no empty
        // placeholder appears before the first successful response.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecycleView.getParent(), false);
    }

    private void refreshData() {
        LogUtils.showLog("refreshData");
        // The spinner is shown at once, and the request goes out 500 ms later. If no presenter is
        // bound by then, the request is skipped and only closeLoading would clear the spinner.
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
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int resId) {
        super.showMessage(resId);
    }

    @Override
    public void showErrorMsg(int resId) {
        super.showErrorMsg(resId);
    }

    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new ConsultListPresenter();
        }
        // Creating the presenter only when it is null means a repeated call rebinds the same
        // presenter instead of making a new one.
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
        // The presenter is unbound before it is destroyed.
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponseConsultList(ConsultListBean response) {
        // Only ret 0 counts as success. On any other value or a null response the list is left as
        // it was.
        if (response != null && response.getRet() == 0) {
            List<ConsultListBean.ObjBean> result = response.getObj();
            if (result != null) {
                // A null list keeps the current items, but the empty view is attached either way.
                // With no rows the list then shows the empty placeholder under the header.
                mAdapter.setNewData(result);
            }
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case toSystematicNotificationCode:
                // A notification screen that finishes with RESULT_OK triggers a full reload; any
                // other result leaves the list unchanged.
                if (RESULT_OK == resultCode) {//刷新系统通知
                    refreshData();
                }
                break;
        }
    }
}
