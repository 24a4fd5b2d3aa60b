/*
 * Lists houses a lock can be moved to and moves it to the one the user confirms. loadData reads
 * the current home id, the serial and a JSON list of YMLock from the intent. Tapping a row opens a
 * confirm dialog whose confirm action calls LockMovePresenter.moveLock. When the presenter reports
 * success through refreshState, the activity returns RESULT_OK and closes.
 */
package com.ixrera.lock.module.house.move;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.home.lockstate.LockTimerView;
import app.dialog.SpacingItemDecoration;
import app.dialog.RemindDialog;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class LockMoveActivity extends YMBaseActivity<LockMovePresenter> implements LockTimerView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.houseList)
    public RecyclerView houseList;

    public HouseListAdapter houseAdapter;
    /**
     * Holds -1 when the "homeId" extra is absent.
     */
    public long homeId;
    /**
     * Null if the "serial" extra is missing; it is passed unchanged to the move request.
     */
    public String serial;

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitle("房屋列表", backClickListener);
        houseList.setLayoutManager(new LinearLayoutManager(this));
        houseAdapter = new HouseListAdapter();
        houseList.setAdapter(houseAdapter);
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            YMLock lock = houseAdapter.getItem(position);
            confirmMove(lock);
        });
        houseList.addItemDecoration(new SpacingItemDecoration());

        loadData();
    }

    public void loadData() {
        Intent intent = getIntent();
        if (intent == null) return;
        homeId = intent.getLongExtra("homeId", -1);
        serial = intent.getStringExtra("serial");
        String ymLockListJson = intent.getStringExtra("ymLockList");
        // The home id of the YMLock in a confirmed row becomes the target of the move.
        List<YMLock> ymLockList = JsonUtils.fromJsonList(ymLockListJson, YMLock.class);
        houseAdapter.setNewData(ymLockList);
    }

    public void confirmMove(YMLock lock) {
        RemindDialog dialog = new RemindDialog(this, "你确定要移动到这个房屋吗？");
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // Passes the homeId from the intent and the serial; the chosen row's home id is
                // read inside the presenter.
                presenter.moveLock(lock, getElapsedTime(), getSerial());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public LockMovePresenter createPresenter() {
        return new LockMovePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_move;
    }

    // id of the current home, read from the "homeId" extra
    @Override
    public long getElapsedTime() {
        return homeId;
    }

    public String getSerial() {
        return serial;
    }

    @Override
    public void refreshState() {
        showMessageRes(R.string.move_house_sucess);
        // RESULT_OK tells the activity that started this screen that the move succeeded, before
        // this one finishes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
