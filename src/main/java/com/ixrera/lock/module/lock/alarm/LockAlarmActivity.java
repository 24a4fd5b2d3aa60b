/*
 * Screen that lists a lock's alarm events grouped into sections and lets the user clear a group or
 * open the lock's notification settings. The lock, home and home lock arrive as JSON intent extras
 * and are exposed to the presenter through getLock and getHome. presenter.loadWarnings fetches the
 * events, and showWarnings groups the events it is given and feeds one list to both the adapter
 * and the item decoration. Clearing a group goes through a confirm dialog to
 * presenter.sendWarning. The settings icon asks the presenter for directives, and applyDirective
 * opens LockNotifyActivity, whose OK result hands the returned directive to
 * presenter.removeDirective.
 */
package com.ixrera.lock.module.lock.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.dialog.RemindDialog;
import app.lock.warning.WarningDecoration;
import app.lock.warning.WarningView;
import app.data.GlobalParams;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.LockWarningGrouper;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LockWarningEvent;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.LockWarningInfo;
import com.ixrera.lock.module.lock.notify.LockNotifyActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.List;

/**
 * 告警列表
 */

public class LockAlarmActivity extends YMBaseActivity<LockAlarmPresenter> implements WarningView, LockAlarmAdapter.OnClearListener {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LockAlarmAdapter adapter;
    public WarningDecoration itemDecoration;
    /**
     * Each of these stays null when its intent extra is missing or empty.
     */
    public SmartLock smartLock;
    public Home home;
    public HomeLock homeLock;

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.alarm_info, backClickListener);
        actionBar.showRightImage(R.drawable.settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRTitleEvent();
            }
        });
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshWarnings();
            }
        });
        adapter = new LockAlarmAdapter();
        adapter.setOnClearListener(this);
        RecordEmptyView emptyView = new RecordEmptyView(this);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The item spacing is given as 10dp horizontally and 1dp vertically, converted to pixels
        // for the current screen.
        int pdWidth = AutoSizeUtils.dp2px(this, 10.0F);
        int pdHeight = AutoSizeUtils.dp2px(this, 1.0F);
        itemDecoration = new WarningDecoration(pdWidth, pdHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The extras are read before the first refresh so getLock and getHome return the passed
        // values when the presenter loads.
        readIntentExtras();
        refreshWarnings();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent, all three fields stay null.
        if (intent == null)
            return;
        String lockStr = intent.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(lockStr))
            smartLock = JsonUtils.fromJson(lockStr, SmartLock.class);
        String homeStr = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeStr))
            home = JsonUtils.fromJson(homeStr, Home.class);
        String hlStr = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(hlStr))
            homeLock = JsonUtils.fromJson(hlStr, HomeLock.class);
    }

    @Override
    public void onRTitleEvent() {
        presenter.loadDirectives();
    }

    @Override
    public void applyDirective(UserDirectives directives) {
        Intent intent = new Intent(this, LockNotifyActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        intent.putExtra("person", JsonUtils.toJson(GlobalParams.getInstance().getPerson()));
        intent.putExtra("userDirectives", JsonUtils.toJson(directives));
        // The request code 10019 must match the check in onActivityResult, or the returned
        // directive is never removed.
        intent.putExtra("type", 3);
        startActivityForResult(intent, 10019);
    }

    @Override
    public void onClear(final LockWarningInfo warning) {
        String msg = ResUtils.getString(this, R.string.clear_warn_hint);
        RemindDialog dialog = new RemindDialog(this, msg);
        // Only confirming sends the clear request. Cancelling leaves the warning untouched.
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                presenter.sendWarning(warning);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void refreshWarnings() {
        presenter.loadWarnings();
    }

    @Override
    public void showLoading() {
        // The swipe-refresh spinner doubles as the loading indicator, so loads started by code and
        // by pull-to-refresh look the same.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showWarnings(List<LockWarningEvent> warningList) {
        // One grouped list is shared so the decoration and the adapter index the same rows.
        List<LockWarningInfo> warnRecords = LockWarningGrouper.groupWarnings(warningList);
        itemDecoration.setWarnings(warnRecords);
        adapter.setNewData(warnRecords);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and a null data intent are ignored.
        if (requestCode == 10019 && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            String uStr = data.getStringExtra("userDirectives");
            UserDirectives directives = JsonUtils.fromJson(uStr, UserDirectives.class);
            presenter.removeDirective(directives);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_alarm;
    }

    @Override
    public LockAlarmPresenter createPresenter() {
        return new LockAlarmPresenter(this);
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public Home getHome() {
        return home;
    }
}
