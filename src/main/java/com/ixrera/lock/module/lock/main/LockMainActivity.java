/*
 * Shows one smart lock's home screen. It reads the lock from a JSON intent extra, asks its
 * presenter to load binding info, and lays out the returned unlocker persons across five locker
 * slots next to a grid of function entries. Loading runs on start and on each swipe-to-refresh,
 * and the status of the returned lock decides which reminder dialog, if any, appears. Most entries
 * open another screen only when the binding info and the intent lock are loaded and the lock is
 * enabled, passing home, home lock and smart lock as JSON extras. A shared AppFlags flag and two
 * booleans coordinate reloading and closing across restarts and the result of the more screen.
 */
package com.ixrera.lock.module.lock.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.dialog.RemindDialog;
import app.lock.ui.lockdevice.UnlockerPanel;
import app.ui.lock.binding.BindingView;
import app.data.AppFlags;
import app.util2.AppNavigator;
import app.util2.LockPersonUtils;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.bluetooth.scan.BluetoothScanActivity;
import com.ixrera.lock.module.lock.add.LockAddActivity;
import com.ixrera.lock.module.lock.list.LockerListActivity;
import com.ixrera.lock.module.lock.locker.LockerActivity;
import com.ixrera.lock.module.lock.manager.LockManagerActivity;
import com.ixrera.lock.module.lock.more.LockMoreActivity;
import com.ixrera.lock.module.lock.notifications.LockNotificationsActivity;
import com.ixrera.lock.module.lock.record.LockRecordActivity;
import com.ixrera.lock.module.lock.switchs.switching.NetworkSwitchingActivity;
import com.ixrera.lock.module.main.lockdevice.LockerView;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class LockMainActivity extends YMBaseActivity<LockMainPresenter> implements BindingView, UnlockerPanel.UnlockerListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the more screen. A RESULT_OK reply to it makes this screen close in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_UPGRADE_FIRMWARE = 10016;
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.unlockRecord)
    public FunctionView unlockRecord;
    @BindView(R.id.alarmInfo)
    public FunctionView alarmInfo;
    @BindView(R.id.tempPass)
    public FunctionView tempPass;
    @BindView(R.id.lockerView01)
    public LockerView lockerView01;
    @BindView(R.id.lockerView02)
    public LockerView lockerView02;
    @BindView(R.id.lockerView03)
    public LockerView lockerView03;
    @BindView(R.id.lockerView04)
    public LockerView lockerView04;
    @BindView(R.id.lockerView05)
    public LockerView lockerView05;
    @BindView(R.id.msgConfig)
    public FunctionView msgConfig;
    @BindView(R.id.lockManager)
    public FunctionView lockManager;
    @BindView(R.id.lockManagerLine)
    public TextView lockManagerLine;
    @BindView(R.id.refreshCommend)
    public FunctionView refreshCommend;
    @BindView(R.id.bleManager)
    public FunctionView bleManager;
    @BindView(R.id.functionMore)
    public FunctionView functionMore;
    @BindView(R.id.cboxOtherFun)
    public CheckBox cboxOtherFun;
    @BindView(R.id.txtOtherFun)
    public TextView txtOtherFun;
    @BindView(R.id.txtLockerList)
    public TextView txtLockerList;
    @BindView(R.id.llayoutOther)
    public LinearLayout llayoutOther;

    /**
     * Lock parsed from the "ymLock" intent extra. It stays null when the extra is missing or
     * empty, and then every guarded action below does nothing.
     */
    public YMLock ymLock;
    /**
     * Spreads the unlocker persons over the five locker views and reports taps back through the
     * UnlockerListener methods.
     */
    public UnlockerPanel lockerAdapter;
    public List<Person> persons;
    /**
     * Latest binding info from bindPersons. It is null until the first load arrives, so actions
     * started earlier do nothing.
     */
    public SmartLockBindingItemInfo smartLockInfo;
    /**
     * Set just before finishing after a RESULT_OK from the more screen, so that onRefresh starts
     * no further load on a closing screen.
     */
    public boolean isOpenFlag = false;
    /**
     * True once onRestart has consumed the shared flag. A later back press then sets the AppFlags
     * flag again for whichever screen checks it next.
     */
    public boolean isActivityRestart = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_main;
    }

    @Override
    public LockMainPresenter createPresenter() {
        return new LockMainPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title starts empty; loadLockFromIntent replaces it with the home lock's name once
        // the lock is parsed.
        actionBar.showStartTitle("", backClickListener);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
        refreshLayout.setOnRefreshListener(this);


        unlockRecord.setName(R.string.unlock_log);
        unlockRecord.setIcon(R.mipmap.lock_list);
        alarmInfo.setName(R.string.alarm_info);
        alarmInfo.setIcon(R.mipmap.alarm_info);
        tempPass.setName(R.string.password_unlock);
        tempPass.setIcon(R.mipmap.temp_pass);
        msgConfig.setName(R.string.notify_cfg);
        msgConfig.setIcon(R.mipmap.notify);
        lockManager.setName(R.string.auth_manager);
        lockManager.setIcon(R.mipmap.manager);
        refreshCommend.setName(R.string.refresh_commend);
        refreshCommend.setIcon(R.mipmap.update);
        bleManager.setIcon(R.drawable.ic_bluetooth);
        bleManager.setName(R.string.ble_manager);
        functionMore.setName(R.string.more);
        functionMore.setIcon(R.mipmap.more_circle);

        // The order of this list is the slot order the panel receives.
        List<LockerView> lockerViews = new ArrayList<>();
        lockerViews.add(lockerView01);
        lockerViews.add(lockerView02);
        lockerViews.add(lockerView03);
        lockerViews.add(lockerView04);
        lockerViews.add(lockerView05);
        lockerAdapter = new UnlockerPanel(this, lockerViews);
        lockerAdapter.setOnUnlockerListener(this);
        // Parsing comes before the first refresh so that getYmLock already returns the intent lock
        // when loading is requested.
        loadLockFromIntent();
        onRefresh();
    }

    /**
     * Parses the lock and sets the title. A missing intent returns early, leaving ymLock null and
     * the empty title from initView. An empty extra leaves ymLock unchanged, and a lock without a
     * home lock gets an empty title.
     */
    public void loadLockFromIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        String lockJson = intent.getStringExtra("ymLock");
        if (!TextUtils.isEmpty(lockJson)) {
            ymLock = JsonUtils.<YMLock>fromJson(lockJson, YMLock.class);
        }
        String actionBarTitle = "";
        if (ymLock != null) {
            HomeLock homeLock = ymLock.getHomeLock();
            if (homeLock != null) {
                actionBarTitle = homeLock.getName();
            }
        }
        actionBar.showStartTitle(actionBarTitle, backClickListener);
    }

    @Override
    public void bindPersons(List<Person> personList, SmartLockBindingItemInfo smartLockBindingItemInfo) {
        this.persons = personList;
        this.smartLockInfo = smartLockBindingItemInfo;
        List<UnlockerPerson> unlockerPersons = LockPersonUtils.bindPersons(smartLockBindingItemInfo.getBindingInfo(), persons);
        SmartLock smartLock = smartLockBindingItemInfo.getLock();
        if (smartLock != null) {
            // Permission 1 shows the manager entry and its divider, and any other value hides
            // both. With no lock, the current visibility is kept.
            if (smartLock.getPermission() == 1L) {
                lockManager.setVisibility(View.VISIBLE);
                lockManagerLine.setVisibility(View.VISIBLE);
            } else {
                lockManager.setVisibility(View.GONE);
                lockManagerLine.setVisibility(View.GONE);
            }
        }
        // The status dialog is chosen before the panel is updated; a null lock skips the status
        // check entirely.
        handleLockStatus(smartLockBindingItemInfo.getLock());
        lockerAdapter.setUnlockers(unlockerPersons);
    }

    /**
     * Maps the lock status to a reminder. Enabled shows nothing; disabled shows the
     * activation-failed notice; changing network provider offers network switching; waiting,
     * failed or any unknown status shows the inactive-lock prompt. Because it runs on every load,
     * each refresh of a non-enabled lock shows the dialog again.
     */
    public final void handleLockStatus(SmartLock smartLock) {
        if (smartLock == null) {
            return;
        }
        int status = smartLock.getStatus();
        if (status == SmartLock.STATUS_ENABLED) {
        } else if (status == SmartLock.STATUS_WAITING) {
            showInactiveLockDialog();
        } else if (status == SmartLock.STATUS_FAILED) {
            showInactiveLockDialog();
        } else if (status == SmartLock.STATUS_DISABLED) {
            showActivationFailedDialog();
        } else if (status == SmartLock.STATUS_CHANGINGNETWORKPROVIDER) {
            showNetworkSwitchDialog();
        } else {
            showInactiveLockDialog();
        }
    }

    /**
     * Plain notice with no callbacks attached.
     */
    public final void showActivationFailedDialog() {
        String message = ResUtils.getString(this, R.string.hint_active_lock_fail);
        new RemindDialog(this, message).show();
    }

    /**
     * Confirming opens the lock activation screen through openLockDetail; cancelling does nothing
     * here.
     */
    public final void showInactiveLockDialog() {
        String message = ResUtils.getString(this, R.string.hint_lock_no_active);
        RemindDialog dialog = new RemindDialog(this, message);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                LockMainActivity.this.openLockDetail();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Confirming opens network switching with the serial number, home and home lock as extras.
     * Both buttons cancel the dialog explicitly.
     */
    public final void showNetworkSwitchDialog() {
        String message = ResUtils.getString(this, R.string.hint_lock_no_network);
        final RemindDialog dialog = new RemindDialog(this, message);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(LockMainActivity.this, NetworkSwitchingActivity.class);
                intent.putExtra("serial", ymLock.getHomeLock().getSerialNumber());
                intent.putExtra(NetworkSwitchingActivity.homeKey, JsonUtils.toJson(ymLock.getHome()));
                intent.putExtra(NetworkSwitchingActivity.homeLockKey, JsonUtils.toJson(ymLock.getHomeLock()));
                startActivity(intent);
                dialog.cancel();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing without an intent lock. Otherwise it passes the home, and the home lock's name
     * and serial number, to AppNavigator.
     */
    public void openLockDetail() {
        if (ymLock == null) {
            return;
        }
        AppNavigator.openLockActive(this, ymLock.getHome(), ymLock.getHomeLock().getName(), ymLock.getHomeLock().getSerialNumber());
    }

    @Override
    public void onUnlockerClick(UnlockerPerson unlocker) {
        openLockerActivity(unlocker);
    }

    @Override
    public void onAddClick() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            Intent intent = new Intent(this, LockAddActivity.class);
            intent.putExtra("smartLock", JsonUtils.toJson(this.smartLockInfo.getLock()));
            intent.putExtra("homeLock", JsonUtils.toJson(ymLock.getHomeLock()));
            intent.putExtra("home", JsonUtils.toJson(ymLock.getHome()));
            // Ids of the persons already on the panel are sent only when at least one exists; a
            // null or empty list sends no personIds extra.
            List<UnlockerPerson> list = lockerAdapter.getUnlockers();
            if (list != null && list.size() > 0) {
                intent.putExtra("personIds", JsonUtils.toJson(LockPersonUtils.collectPersonIds(list)));
            }
            startActivity(intent);
        }
    }

    @Override
    public void onMoreClick() {
        toLockerListInterface();
    }

    @Override
    public void onRefresh() {
        if (isOpenFlag) {
            return;
        }
        presenter.loadBindingInfo();

    }

    /**
     * Sends the tapped person together with the lock, home and home lock as JSON, behind the same
     * guard as onAddClick.
     */
    public void openLockerActivity(UnlockerPerson unlockerPerson) {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            Intent intent = new Intent(this, LockerActivity.class);
            intent.putExtra("unlockerPerson", JsonUtils.toJson(unlockerPerson));
            intent.putExtra("smartLock", JsonUtils.toJson(this.smartLockInfo.getLock()));
            intent.putExtra("home", JsonUtils.toJson(ymLock.getHome()));
            intent.putExtra("homeLock", JsonUtils.toJson(ymLock.getHomeLock()));
            startActivity(intent);
        }
    }

    @OnClick(R.id.refreshCommend)
    public void refreshCommendEvent() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;

            }
            String message = ResUtils.getString(this, R.string.refresh_commend_desc);
            RemindDialog dialog = new RemindDialog(this, message);
            dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
                @Override
                public void onConfirm() {
                    presenter.refreshCommend();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.lockManager)
    public void toLockManagerInterface() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            Intent intent = new Intent(getContext2(), LockManagerActivity.class);
            intent.putExtra("home", JsonUtils.toJson(ymLock.getHome()));
            intent.putExtra("smartLock", JsonUtils.toJson(smartLockInfo.getLock()));
            startActivity(intent);
        }
    }

    @OnClick(R.id.alarmInfo)
    public void toLockAlarmInterface() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            AppNavigator.openLockAlarm(this, ymLock.getHome(), ymLock.getHomeLock(), smartLockInfo.getLock());
        }
    }

    @OnClick(R.id.tempPass)
    public void toLockTempInterface() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            AppNavigator.openLockTemp(this, ymLock.getHome(), ymLock.getHomeLock(), smartLockInfo.getLock(), smartLockInfo.getTempPasswdInfo());
        }
    }

    @OnClick(R.id.msgConfig)
    public void toLockNotificationsInterface() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            Intent intent = new Intent(getContext2(), LockNotificationsActivity.class);
            intent.putExtra("home", JsonUtils.toJson(ymLock.getHome()));
            intent.putExtra("homeLock", JsonUtils.toJson(ymLock.getHomeLock()));
            startActivity(intent);
        }
    }

    @OnClick(R.id.txtLockerList)
    public void toLockerListInterface() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            Intent intent = new Intent(this, LockerListActivity.class);
            intent.putExtra("lockerList", JsonUtils.toJson(lockerAdapter.getUnlockers()));
            intent.putExtra("smartLock", JsonUtils.toJson(smartLockInfo.getLock()));
            intent.putExtra("homeLock", JsonUtils.toJson(ymLock.getHomeLock()));
            intent.putExtra("home", JsonUtils.toJson(ymLock.getHome()));
            startActivity(intent);
        }
    }

    @OnClick(R.id.functionMore)
    public void toLockMoreInterface() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            Intent intent = new Intent(this, LockMoreActivity.class);
            intent.putExtra("home", JsonUtils.toJson(ymLock.getHome()));
            intent.putExtra("homeLock", JsonUtils.toJson(ymLock.getHomeLock()));
            intent.putExtra("smartLock", JsonUtils.toJson(smartLockInfo.getLock()));
            startActivityForResult(intent, REQUEST_CODE_UPGRADE_FIRMWARE);
        }
    }

    @OnClick(R.id.bleManager)
    public void toBle2Manager() {
        String serialNumber = null;
        if (ymLock != null && ymLock.getHomeLock() != null) {
            serialNumber = ymLock.getHomeLock().getSerialNumber();
        }
        if (TextUtils.isEmpty(serialNumber)) {
            showMessageRes(R.string.data_error);
            return;
        }
        Intent intent = new Intent(getContext2(), BluetoothScanActivity.class);
        intent.putExtra("serial", serialNumber);
        startActivity(intent);
    }

    @OnClick(R.id.unlockRecord)
    public void toLockRecordInterface() {
        if (smartLockInfo != null && smartLockInfo.getLock() != null && ymLock != null) {
            if (smartLockInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
                showMessageRes(R.string.lock_no_active);
                return;
            }
            Intent intent = new Intent(this, LockRecordActivity.class);
            intent.putExtra("smartLock", JsonUtils.toJson(smartLockInfo.getLock()));
            intent.putExtra("home", JsonUtils.toJson(ymLock.getHome()));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isActivityRestart) {
            AppFlags.setFlag(true);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (AppFlags.isFlag()) {
            onRefresh();
            AppFlags.setFlag(false);
            isActivityRestart = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPGRADE_FIRMWARE && resultCode == Activity.RESULT_OK) {
            isOpenFlag = true;
            AppFlags.setFlag(true);
            finish();
        }
    }

    @Override
    public YMLock getYmLock() {
        return ymLock;
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.txtOtherFun)
    public void showOtherFun() {
        cboxOtherFun.performClick();
    }

    @OnCheckedChanged(R.id.cboxOtherFun)
    public void switchOtherFun(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            llayoutOther.setVisibility(View.VISIBLE);
        } else {
            llayoutOther.setVisibility(View.GONE);
        }
    }
}
