/*
 * "More" menu for a lock. It reads a SmartLock, a HomeLock and a Home from JSON intent extras and
 * shows either delete-lock or exit-manager, depending on the lock's permission. Each menu row
 * either opens another screen or, after a confirmation dialog, calls LockMorePresenter. The
 * presenter reads the three objects through the ManageView getters and calls refreshDetail when a
 * lock change succeeds. A successful network-provider switch ends the same way, setting the
 * AppFlags flag and finishing with RESULT_OK.
 */
package com.ixrera.lock.module.lock.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.AnimFileStore;
import app.data.AppFlags;
import app.dialog.InputDialog;
import app.dialog.RemindDialog;
import app.ui.lock.manage.ManageView;
import app.util.JsonUtils;
import app.util.ResUtils;

import com.ralbedex.entity.BloothSetting;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.bluetooth.scan.BluetoothScanActivity;
import com.ixrera.lock.module.lock.info.LockInfoActivity;
import com.ixrera.lock.module.lock.switchs.NetworkProviderActivity;
import com.ixrera.lock.module.lock.switchs.info.ShowNetworkInfoActivity;
import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

public class LockMoreActivity extends YMBaseActivity<LockMorePresenter> implements ManageView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    /*锁信息页面*/
    @BindView(R.id.lockInfo)
    public MenuView lockInfo;

    /*更换运营商*/
    @BindView(R.id.lockOperatorSwitch)
    public MenuView lockOperatorSwitch;

    /*运营商卡信息*/
    @BindView(R.id.simCardInfo)
    public MenuView simCardInfo;

    /*修改别名*/
    @BindView(R.id.lockModifyAlias)
    public MenuView lockModifyAlias;

    /*删除锁*/
    @BindView(R.id.deleteLock)
    public MenuView deleteLock;

    /*蓝牙开关*/
    @BindView(R.id.bleManager)
    public MenuView bleManager;

    @BindView(R.id.ble2Manager)
    public MenuView ble2Manager;

    /*恢复出厂设置*/
    @BindView(R.id.recoverFactory)
    public MenuView recoverFactory;

    /*退出管理员*/
    @BindView(R.id.exitManager)
    public MenuView exitManager;

    /**
     * Each stays null when its extra is absent or empty. onOperatorSwitch, onRecoverFactoryEvent
     * and onSIMCardInfo check smartLock for null and show data_error before using it.
     */
    public SmartLock smartLock;
    public HomeLock homeLock;
    public Home home;
    /**
     * Source of the URL used by toBle2Manager; while it is null that handler shows data_error.
     */
    public BloothSetting bluetoothSetting;

    @Override
    public LockMorePresenter createPresenter() {
        return new LockMorePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_more;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.more, backClickListener);
        lockInfo.setIcon(R.mipmap.lock_info);
        lockInfo.setTitle(R.string.lock_info);
        lockOperatorSwitch.setIcon(R.mipmap.nb_card);
        lockOperatorSwitch.setTitle(R.string.card_provider_switch);
        simCardInfo.setIcon(R.mipmap.card_information);
        simCardInfo.setTitle(R.string.sim_card_info);
        lockModifyAlias.setIcon(R.mipmap.modify_theme);
        lockModifyAlias.setTitle(R.string.modify_alias);
        recoverFactory.setIcon(R.mipmap.recover);
        recoverFactory.setTitle(R.string.recover_factory);

        deleteLock.setIcon(R.mipmap.delete);
        deleteLock.setTitle(R.string.delete_lock);

        bleManager.setIcon(R.drawable.ic_bluetooth);
        bleManager.setTitle(R.string.ble_switch);

        ble2Manager.setIcon(R.drawable.ic_bluetooth);
        ble2Manager.setTitle(R.string.ble_manager);

        exitManager.setIcon(R.mipmap.delete);
        exitManager.setTitle(R.string.exit_manager);

        loadIntentData();
    }

    public void loadIntentData() {
        Intent intent = getIntent();
        // With no intent the method returns before the presenter's bluetooth load, so that load is
        // skipped as well.
        if (null == intent) return;
        String smartLockJson = intent.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(smartLockJson)) {
            smartLock = JsonUtils.fromJson(smartLockJson, SmartLock.class);
        }
        String homeLockJson = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLockJson)) {
            homeLock = JsonUtils.fromJson(homeLockJson, HomeLock.class);
        }
        String homeJson = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeJson)) {
            home = JsonUtils.fromJson(homeJson, Home.class);
        }
        // Permission 1 shows delete-lock and hides exit-manager, and any other value does the
        // reverse; for example, permission 2 makes exit-manager visible. A null smartLock leaves
        // both rows as the layout defines them.
        if (null != smartLock) {
            if (smartLock.getPermission() == 1L) {
                exitManager.setVisibility(View.GONE);
                deleteLock.setVisibility(View.VISIBLE);
            } else {
                exitManager.setVisibility(View.VISIBLE);
                deleteLock.setVisibility(View.GONE);
            }
        }
        // Runs after all three fields are parsed, whether or not parsing produced them.
        presenter.loadBluetoothSetting();
    }

    // Bluetooth switch listener; created with the activity but not attached to any view
    private CompoundButton.OnCheckedChangeListener bluetoothSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                ble2Manager.setVisibility(View.VISIBLE);
                presenter.toggleBluetooth(true);
            } else {
                ble2Manager.setVisibility(View.GONE);
                presenter.toggleBluetooth(false);
            }
        }
    };

    @OnClick({R.id.lockModifyAlias})
    public void onModifyAlias() {
        InputDialog inputDialog = new InputDialog(this, R.string.plz_input_new_lock_alias);
        // Caps the new alias at 15 characters; the confirmed text goes to modifyAlias, and cancel
        // does nothing.
        inputDialog.setMaxLength(15);
        inputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                presenter.modifyAlias(text);
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.show();
    }

    @OnClick({R.id.lockOperatorSwitch})
    public void onOperatorSwitch() {
        // The guards run in order: missing lock, lock not STATUS_ENABLED, then missing homeLock.
        // Each shows a message and stops before any intent is built.
        if (null == smartLock) {
            showMessageRes(R.string.data_error);
            return;
        }
        if (smartLock.getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        if (null == homeLock) {
            showMessageRes(R.string.data_error);
            return;
        }
        // The serial comes from homeLock and the network type from smartLock. All three objects
        // are passed on as JSON, so the provider screen receives the same data this screen did.
        String serial = homeLock.getSerialNumber();
        Intent intent = new Intent(this, NetworkProviderActivity.class);
        intent.putExtra("serial", serial);
        intent.putExtra("networkType", smartLock.getNetwork());
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("smartLock", JsonUtils.toJson(smartLock));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        // onActivityResult matches 10028 to close this screen once the switch succeeds.
        startActivityForResult(intent, 10028);
    }

    /**
     * 删除锁
     */
    @Override
    @OnClick({R.id.deleteLock})
    public void onDeleteLockEvent() {
        // The lock name in the prompt comes from homeLock, and the presenter is called only on
        // confirm.
        String description = ResUtils.getFormattedString(LockMoreActivity.this, R.string.delete_lock_desc, getHomeLock().getName());
        RemindDialog dialog = new RemindDialog(LockMoreActivity.this, description);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                presenter.deleteLock();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * 解绑管理员
     */
    @Override
    @OnClick({R.id.exitManager})
    public void onExitManagerEvent() {
        // Follows the same confirm-then-call pattern as onDeleteLockEvent, calling exitManager
        // instead.
        String description = ResUtils.getFormattedString(LockMoreActivity.this, R.string.exit_lock_manager_desc, getHomeLock().getName());
        RemindDialog dialog = new RemindDialog(LockMoreActivity.this, description);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                presenter.exitManager();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * 恢复出厂设置
     */
    @Override
    @OnClick({R.id.recoverFactory})
    public void onRecoverFactoryEvent() {
        // Unlike delete and exit, a factory reset requires the lock to be present and enabled
        // before the dialog is shown.
        if (null == smartLock) {
            showMessageRes(R.string.data_error);
            return;
        }
        if (smartLock.getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        String description = ResUtils.getFormattedString(LockMoreActivity.this, R.string.recover_factory_desc, getHomeLock().getName());
        RemindDialog dialog = new RemindDialog(LockMoreActivity.this, description);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                presenter.recoverFactory();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * 获取锁信息页面
     */
    @OnClick({R.id.lockInfo})
    public void toLockInfoInterface() {
        Intent intent = new Intent(LockMoreActivity.this, LockInfoActivity.class);
        intent.putExtra("smartLock", JsonUtils.toJson(smartLock));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10028 == requestCode && RESULT_OK == resultCode) {
            // Mirrors the end of refreshDetail, so the caller handles a provider switch like any
            // other lock change.
            AppFlags.setFlag(true);
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.simCardInfo})
    public void onSIMCardInfo() {
        if (null == smartLock) {
            showMessageRes(R.string.data_error);
            return;
        }
        if (smartLock.getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        if (null == homeLock) {
            showMessageRes(R.string.data_error);
            return;
        }
        // The home id is passed to the info screen as a string, together with homeLock's serial
        // number.
        String homeId = String.valueOf(homeLock.getHomeId());
        String serial = homeLock.getSerialNumber();
        Intent intent = new Intent(LockMoreActivity.this, ShowNetworkInfoActivity.class);
        intent.putExtra("homeId", homeId);
        intent.putExtra("serial", serial);
        startActivity(intent);
    }

    @Override
    public void setBluetoothSetting(BloothSetting bluetoothSetting) {
    }

    @OnClick(R.id.ble2Manager)
    public void toBle2Manager() {
        // A missing setting and an empty URL both show data_error. The URL goes to the scan screen
        // as "bleHost", together with the lock's serial number.
        if (null == bluetoothSetting) {
            showMessageRes(R.string.data_error);
            return;
        }
        String bleUrl = bluetoothSetting.getUrl();
        if (TextUtils.isEmpty(bleUrl)) {
            showMessageRes(R.string.data_error);
            return;
        }
        Intent intent = new Intent(getContext2(), BluetoothScanActivity.class);
        intent.putExtra("bleHost", bleUrl);
        intent.putExtra("serial", smartLock.getSerialnumber());
        startActivity(intent);
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public HomeLock getHomeLock() {
        return homeLock;
    }

    @Override
    public Home getHome() {
        return home;
    }

    /**
     * Called after a lock change succeeds. It deletes stored animation files whose prefix comes
     * from smartLock.getLockid(), then sets the flag and closes with RESULT_OK.
     */
    @Override
    public void refreshDetail() {
        long serialNumber = smartLock.getLockid();
        AnimFileStore animFileStore = new AnimFileStore(this);
        animFileStore.deleteFilesByPrefix(serialNumber);
        AppFlags.setFlag(true);
        setResult(RESULT_OK);
        finish();
    }
}
