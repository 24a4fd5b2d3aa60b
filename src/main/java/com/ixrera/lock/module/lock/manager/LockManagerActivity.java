/*
 * Shows everyone who holds a permission on one lock, with a delete action for managers and an
 * action-bar entry that opens the add screen. The home and lock come as JSON in the intent and
 * stay fixed for the screen's life. LockManagerPresenter reads them through getHome and getLock,
 * fills the adapter through setPermissions and removes a manager after the user confirms.
 * Returning from the add screen with a success result loads the list again.
 */
package com.ixrera.lock.module.lock.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.dialog.RemindDialog;
import app.exception.ParameterErrorException;
import app.ui.lock.permission.PermissionView;
import app.util.JsonUtils;
import app.util.ResUtils;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLockPermission;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.manager.add.ManagerAddActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 锁管理员页面: lists the owner and managers of a lock, removes a manager and opens the screen
 * that adds one.
 */
public class LockManagerActivity extends YMBaseActivity<LockManagerPresenter> implements PermissionView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LockManagerAdapter adapter;

    public Home home;
    public SmartLock smartLock;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_manager;
    }

    @Override
    public LockManagerPresenter createPresenter() {
        return new LockManagerPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.lock_manager, backClickListener);
        actionBar.showEndTitleRes(R.string.add_lock_manager, v -> toManagerAddInterface());

        adapter = new LockManagerAdapter(this);
        // An empty list shows RecordEmptyView instead of a blank page.
        adapter.setEmptyView(new RecordEmptyView(this));
        // Only the delete button is a child click here, and the adapter hides it on the owner's
        // row.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.btnDelete) {
                onItemDeleteEvent(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The intent must be read before loading, because the permission request takes its lock id
        // from smartLock.
        loadIntentData();
        presenter.loadPermissions();
    }

    /**
     * Both the home and the lock are needed, for the requests' home id, lock id and serial.
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        String homeJson = intent.getStringExtra("home");
        String lockJson = intent.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(homeJson)) {
            home = JsonUtils.fromJson(homeJson, Home.class);
        }
        if (!TextUtils.isEmpty(lockJson)) {
            smartLock = JsonUtils.fromJson(lockJson, SmartLock.class);
        }
        // Either extra missing throws ParameterErrorException out of initView.
        if (null == home || null == smartLock) {
            throw new ParameterErrorException();
        }
    }

    public void toManagerAddInterface() {
        Intent intent = new Intent(this, ManagerAddActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        // The add screen reads the lock under "homeLock".
        intent.putExtra("homeLock", JsonUtils.toJson(smartLock));
        // The same request code is matched in onActivityResult to reload the list.
        startActivityForResult(intent, 10008);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves the list as it is.
        if (requestCode == 10008 && resultCode == RESULT_OK) {
            presenter.loadPermissions();
        }
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public void setPermissions(List<HomeLockPermission> permissions) {
        adapter.setNewData(permissions);
    }

    /**
     * Asks before removing; the manager at this position is removed only on confirm.
     */
    @Override
    public void onItemDeleteEvent(final int position) {
        // A position with no item behind it does nothing.
        final HomeLockPermission permission = adapter.getItem(position);
        if (permission == null) {
            return;
        }
        String text = ResUtils.getString(this, R.string.hint_sure_delete_manager);
        RemindDialog dialog = new RemindDialog(this, text);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // The permission object, not the position, is passed on, so a reload in the
                // meantime does not change which manager is removed.
                presenter.removeManager(permission);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }
}
