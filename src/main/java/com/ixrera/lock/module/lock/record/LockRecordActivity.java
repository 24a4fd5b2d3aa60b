/*
 * Shows a lock's door-opening history as a pull-to-refresh list. initView wires the views, reads
 * the lock and home from JSON intent extras, then asks the presenter to load. The presenter calls
 * back through showLoading, hideLoading and showOpenDoorHistory. The record list built from the
 * history goes to both the adapter, which draws the rows, and the item decoration, which draws the
 * line beside them, so both work from the same list.
 */
package com.ixrera.lock.module.lock.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.ResUtils;
import com.zensaro.app.ui.lock.record.OpenDoorRecordDecoration;
import com.zensaro.app.ui.lock.record.RecordView;
import app.util2.OpenDoorRecordUtils;

import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.OpenDoorRecord;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.List;

public class LockRecordActivity extends YMBaseActivity<LockRecordPresenter> implements RecordView {
    public LockRecordAdapter adapter;
    public OpenDoorRecordDecoration decoration;

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Both stay null when the matching extra is absent or empty; the presenter reads them through
     * getLock and getHome.
     */
    public SmartLock smartLock;
    public Home home;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_record;
    }

    @Override
    public void initView(Bundle bundle) {
        actionBar.showStartTitleRes(R.string.unlock_log, backClickListener);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Each swipe reloads through the presenter, which turns the spinner on again through
        // showLoading.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        adapter = new LockRecordAdapter();
        adapter.setEmptyView(new RecordEmptyView(this));

        // Offsets are converted from dp and the line width from sp so the drawn line scales with
        // the screen; at a density of 2, for example, the 50 dp start offset becomes 100 px.
        int lineStartOffset = AutoSizeUtils.dp2px(this, 50.0F);
        int lineEndOffset = AutoSizeUtils.dp2px(this, 5.0F);
        int lineTopOffset = AutoSizeUtils.dp2px(this, 40.0F);
        int lineWidth = AutoSizeUtils.sp2px(this, 16.0F);
        int lineColor = ResUtils.getColor(this, R.color.colorTheme);
        decoration = new OpenDoorRecordDecoration(lineStartOffset, lineEndOffset, lineTopOffset, lineWidth, lineColor);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Extras must be read before the first load, because the presenter builds its request from
        // getLock and getHome.
        readIntentExtras();
        loadRecords();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public LockRecordPresenter createPresenter() {
        return new LockRecordPresenter(this);
    }

    public void loadRecords() {
        presenter.loadRecords();
    }

    /**
     * A missing intent leaves both fields untouched; each extra is decoded on its own, so one can
     * be set while the other stays null.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;

        String json = intent.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(json)) {
            smartLock = JsonUtils.fromJson(json, SmartLock.class);
        }

        json = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(json)) {
            home = JsonUtils.fromJson(json, Home.class);
        }
    }

    @Override
    public void showOpenDoorHistory(BindingOpenDoorHistory openDoorHistory) {
        // The decoration receives the list before the adapter refreshes, so the redraw started by
        // setNewData already sees the new records.
        List<OpenDoorRecord> records = OpenDoorRecordUtils.buildOpenDoorRecords(openDoorHistory);
        decoration.setRecords(records);
        adapter.setNewData(records);
    }
}
