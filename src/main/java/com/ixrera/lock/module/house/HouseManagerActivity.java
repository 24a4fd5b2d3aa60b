/*
 * Shows the user's houses and their locks in one swipe-to-refresh list, where each house is a
 * header row followed by its lock rows. The presenter loads and groups the data and calls back
 * through the view interface to show rows, remove an entry, redraw and toggle the spinner. The
 * adapter's list is the shared state: the presenter reads it back through getLocks, and the item
 * decoration is kept in step with it. Row buttons open delete or rename dialogs that pass the
 * tapped entry to the presenter, or start the move screen, and a successful move triggers a
 * reload.
 */
package com.ixrera.lock.module.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.core.lock.module.house.HouseItemDecoration;
import app.core.lock.module.house.HouseManagerView;
import app.dialog.InputDialog;
import app.dialog.RemindDialog;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.house.move.LockMoveActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋管理
 */

public class HouseManagerActivity extends YMBaseActivity<HouseManagerPresenter> implements HouseManagerView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public HouseManagerAdapter adapter;
    public HouseItemDecoration itemDecoration;

    @Override
    public HouseManagerPresenter createPresenter() {
        return new HouseManagerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.house_manager, backClickListener);

        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull to refresh goes straight to the presenter; hideLoading stops the spinner when the
        // response arrives.
        refreshLayout.setOnRefreshListener(() -> presenter.loadHomes());

        adapter = new HouseManagerAdapter();
        RecordEmptyView emptyView = new RecordEmptyView(this);
        // Shown when the list has no rows, for example when every home is filtered out as not
        // owned by the user.
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        itemDecoration = new HouseItemDecoration();
        // The decoration holds its own list, so every change to the adapter data must also be
        // passed to it, as showLocks and removeLock do.
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The entry may be a house header (no HomeLock) or a lock row; both carry the Home, so
            // delete and rename act on the house of the tapped row.
            YMLock lock = (YMLock) adapter.getItem(position);
            if (view.getId() == R.id.txtDelete) {
                showDeleteDialog(lock);
            } else if (view.getId() == R.id.txtUpdate) {
                showRenameDialog(lock);
            } else if (view.getId() == R.id.layoutHouse) {
                // no action for the house header
            } else if (view.getId() == R.id.txtLockName) {
                // no action for the lock name
            } else if (view.getId() == R.id.txtLockMove) {
                // The whole list is passed so moveLock can collect the other houses as targets.
                moveLock((List<YMLock>) adapter.getData(), lock);
            }
        });

        loadHomes();
    }

    @Override
    public void showLocks(List<YMLock> ymLocks) {
        // The decoration gets the list before the adapter redraws, so its drawing matches the new
        // rows.
        itemDecoration.setLocks(ymLocks);
        adapter.setNewData(ymLocks);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10036 is the request code used by moveLock; only an OK result reloads, and a cancelled
        // move leaves the list unchanged.
        if (requestCode == 10036 && resultCode == Activity.RESULT_OK) {
            presenter.loadHomes();
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void removeLock(YMLock lock) {
        if (lock != null) {
            // Removes the entry by equality from the adapter's own list; the presenter calls this
            // only after deleting a house that had no locks.
            adapter.getData().remove(lock);
            itemDecoration.setLocks(adapter.getData());
            adapter.notifyDataSetChanged();
        }
    }

    public void loadHomes() {
        presenter.loadHomes();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<YMLock> getLocks() {
        return adapter.getData();
    }

    public void showDeleteDialog(YMLock lock) {
        // A row without a Home has no house to name in the prompt or to delete.
        Home home = lock.getHome();
        if (home == null) {
            showMessageRes(R.string.data_error);
            return;
        }
        String content = ResUtils.getFormattedString(
                this, R.string.confirm_delete_house, home.getAlias());
        RemindDialog dialog = new RemindDialog(this, content);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // The presenter checks again and refuses if the house still has locks.
                presenter.deleteHome(lock);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Opens the move screen with the selected lock's home and serial, offering the other houses as targets.
     */
    public void moveLock(List<YMLock> ymLocks, YMLock lock) {
        // Entries of the selected lock's house supply homeId and serial; header entries of other
        // houses become targets. For rows [H1 header, H1 lockA, H2 header, H2 lockB], tapping
        // lockA gives homeId H1, lockA's serial and targets [H2 header].
        List<YMLock> moveList = new ArrayList<>();
        long homeId = -1;
        String serial = null;
        for (YMLock ymLock : ymLocks) {
            if (lock.getHome().getId() == ymLock.getHome().getId()) {
                homeId = lock.getHome().getId();
                serial = lock.getHomeLock().getSerialNumber();
            } else if (ymLock.getHomeLock() == null) {
                moveList.add(ymLock);
            }
        }
        Intent intent = new Intent(this, LockMoveActivity.class);
        intent.putExtra("homeId", homeId);
        intent.putExtra("serial", serial);
        // Targets travel as a JSON string because the entries are passed through the intent
        // extras.
        intent.putExtra("ymLockList", JsonUtils.toJson(moveList));
        startActivityForResult(intent, 10036);
    }

    public void showRenameDialog(YMLock lock) {
        String title = ResUtils.getString(this, R.string.plz_input_new_alias);
        InputDialog dialog = new InputDialog(this, title);
        // Same 15-character limit that renameHome checks after normalizing spaces.
        dialog.setMaxLength(15);
        dialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                // Raw input is passed on; the presenter normalizes and validates it.
                presenter.renameHome(lock, text);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }
}
