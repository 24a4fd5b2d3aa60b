/*
 * A screen that searches for nearby Bluetooth devices and passes the chosen one, plus lock address
 * and serial, to the connect screen. On start it checks location and Bluetooth permissions, then
 * initializes BLE. After a short delay it either starts a scan or asks the adapter to turn on, and
 * a state broadcast resumes once it is on. Each scan clears the list, runs a countdown on the
 * disabled button and appends named devices. stopScan, the countdown's finish or Bluetooth turning
 * off re-enables the button, and onDestroy releases the scan, timer, BLE binding and receiver.
 */
package com.ixrera.lock.module.bluetooth.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ble.BleManager;
import app.ble.core.BleHandler;
import app.bluetooth.base.BluetoothBase;
import app.data.CountdownTimer;
import app.dialog.RemindDialog;
import app.util.LogUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import lib.ble.client.scan.ScanBleManager;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.module.bluetooth.connect.BluetoothConnectActivity;
import com.ixrera.lock.module.bluetooth.help.BlueHelpActivity;
import com.ixrera.lock.module.bluetooth.scan.adapter.BtDeviceAdapter;
import com.ixrera.xiaoyu.R;

/**
 * 蓝牙搜索
 */
public class BluetoothScanActivity extends YMBaseActivity<YMBasePresenter> implements BluetoothBase, CountdownTimer.CountdownListener {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.rootView)
    public CoordinatorLayout rootView;
    @BindView(R.id.bluetoothHelp)
    public TextView bluetoothHelp;
    @BindView(R.id.btnScan)
    public Button btnScan;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds the BluetoothDevice rows shown in the list; it is refilled by scanListener and emptied
     * at the start of each scan.
     */
    public BtDeviceAdapter deviceAdapter;

    /**
     * Created lazily by startCountdown and set back to null by stopScan, so a null value means no
     * countdown is driving the button text.
     */
    public CountdownTimer countdownTimer;

    /**
     * Both values are read once in readIntentExtras and forwarded unchanged to
     * BluetoothConnectActivity; they stay null if the intent lacks them.
     */
    public String bleHost = null;  // 蓝牙锁地址
    public String serial = null;   // 蓝牙锁序列号

    @Override
    public YMBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_scan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.bluetooth_connect, backClickListener);
        actionBar.showEndTitleRes(R.string.how_2_connect, view -> startActivity(new Intent(this, BlueHelpActivity.class)));

        // The scan button is both user-triggered and clicked programmatically by
        // onBluetoothEnabled. It refuses to scan while the adapter is off and otherwise disables
        // itself until the scan stops or the countdown finishes.
        btnScan.setOnClickListener(view -> {
            // 检查一下蓝牙
            if (!BleHandler.getInstance().isAdapterEnabled()) {
                showEnableBluetoothDialog();
                return;
            }

            // 界面恢复为搜索中
           deviceAdapter.setNewData(null);
            // 在调用scan方法之前直接开启倒计时
           startCountdown();
            // 搜索蓝牙设备
            ScanBleManager.getInstance().startScan(30);

            // Disabling the button stops overlapping scans; stopScan and onFinish are the places
            // that enable it again.
            btnScan.setEnabled(false);
        });

        // The adapter must exist before permissions are checked, because a granted permission can
        // lead straight to a scan that writes into deviceAdapter.
        initRecyclerView();
        readIntentExtras();

        // 检查权限、打开蓝牙
        checkPermissions();

        // 注册蓝牙广播
        IntentFilter intent = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // This receiver is removed in onDestroy; it lets the screen react when the user turns
        // Bluetooth on from the system prompt or turns it off mid-scan.
        registerReceiver(bluetoothStateReceiver, intent);
    }

    public final void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        deviceAdapter = new BtDeviceAdapter();
        deviceAdapter.openLoadAnimation(1);
        deviceAdapter.isFirstOnly(false); // 动画不只在第一次进入屏幕时播放
        deviceAdapter.bindToRecyclerView(recyclerView);
        // The scan is stopped before leaving, so its callbacks and the countdown do not keep
        // running behind the connect screen.
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BluetoothDevice btItem = (BluetoothDevice) adapter.getItem(position);
            if (btItem != null) {
                // 停止扫描，进入下一个
                stopScan();

                // 检查蓝牙是否可用
                if (!BleHandler.getInstance().isAdapterEnabled()) {
                    showMessageRes(R.string.plz_first_open_bluetooth);
                    return;
                }
                // 传参传到BluetoothConnectActivity值
                Intent intent = new Intent(BluetoothScanActivity.this, BluetoothConnectActivity.class);
                // BluetoothDevice is Parcelable, so the device itself travels in the intent along
                // with the lock address and serial.
                intent.putExtra("BtDevice", btItem);
                intent.putExtra("bleHost", bleHost);
                intent.putExtra("serial", serial);
                startActivity(intent);
            } else {
                showMessageRes(R.string.plz_first_open_bluetooth);
            }
        });
    }

    /**
     * 初始化参数
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Missing extras give null, which is passed on as-is.
        bleHost = intent.getStringExtra("bleHost");
        serial = intent.getStringExtra("serial");
    }

    /**
     * 打开蓝牙
     */
    public void openBluetooth() {
        LogUtils.log("--- open ble --- go go go ---");

        // 先初始化ble，再判断
        BleManager.init(getApplication());

        // The 100 ms pause runs off the main thread and then returns to it, because
        // onBluetoothEnabled touches views and performs a click.
        new Thread(() -> {
            // 做延迟
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(this::onBluetoothEnabled);
        }).start();
    }

    /**
     * 检查蓝牙权限
     */
    public void checkPermissions(){
        // Location permissions are included alongside the Bluetooth ones because the denial dialog
        // treats a refusal as missing location permission.
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        if (PermissionUtils.hasPermissions(this, permissions)) {
            // 打开蓝牙
            openBluetooth();
        } else {
            // The request code 1000 is the one onRequestPermissionsResult checks; any other code
            // is ignored there.
            PermissionUtils.requestPermissions(this, 1000, permissions);
        }
    }

    /**
     * 蓝牙开关状态广播接收者
     */
    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default 0 matches neither STATE_ON nor STATE_OFF, so an intent without the extra
            // causes no action.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

            if (state == BluetoothAdapter.STATE_ON) {
                LogUtils.log("打开蓝牙");
                onBluetoothEnabled();
            }

            if (state == BluetoothAdapter.STATE_OFF) {
                LogUtils.log("关闭蓝牙");
                stopScan();
            }
        }
    };

    /**
     * 显示打开蓝牙对话框
     */
    public final void showEnableBluetoothDialog() {
        String message = ResUtils.getString(this, R.string.open_ble_can_use);
        RemindDialog dialog = new RemindDialog(this, message);
        dialog.show();
    }

    /**
     * 打开了蓝牙，准备好其他东西
     */
    public void onBluetoothEnabled() {
        // When the adapter is off, enableAdapter is asked to turn it on and the STATE_ON broadcast
        // calls this method again, taking the first branch that time.
        if (BleHandler.getInstance().isAdapterEnabled()) {
            ScanBleManager.init(this);
            // The listener is attached before the programmatic click, so results from that first
            // scan reach the list.
            ScanBleManager.getInstance().setOnScanBleDeviceListener(scanListener);

            // 自动搜寻，也可以点击按钮去搜寻
            btnScan.performClick();
        } else {
            BleHandler.getInstance().enableAdapter();
        }
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        // Reusing an existing timer keeps one listener registration; stopScan nulls the field so
        // the next scan builds a fresh timer.
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimer(30);
            countdownTimer.setOnCountdownListener(this);
        }
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    /**
     * 蓝牙扫描设备监听器
     */
    public ScanBleManager.ScanBleListener scanListener = new ScanBleManager.ScanBleListener() {
        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi) {
            // Devices without a name are dropped; every other callback appends a row, and the list
            // is reset only when a new scan starts.
            if (!TextUtils.isEmpty(device.getName())) {
                deviceAdapter.addData(device);
            }
        }
    };

    /**
     * 停止扫描相关
     */
    public void stopScan() {
        // Stopping the scan may throw, for example before ScanBleManager was initialized; it is
        // logged so the timer and button are still reset.
        try {
            ScanBleManager.getInstance().stopScan();
        } catch (Exception le) {
            le.printStackTrace();
        }

        // The listener is detached first so this timer can no longer call back into onTick or
        // onFinish after the button is reset.
        if (countdownTimer != null) {
            countdownTimer.setOnCountdownListener(null);
            countdownTimer.stopCountdown();
        }
        countdownTimer = null;

        btnScan.setEnabled(true);
        btnScan.setText(R.string.scan);
    }

    /**
     * The scan is stopped only if it is still running. All cleanup sits in one try, so a failing
     * step is logged instead of crashing the activity while it is being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (ScanBleManager.isScanning()) {
                ScanBleManager.getInstance().stopScan();
            }

            if (countdownTimer != null) {
                countdownTimer.stopCountdown();
                countdownTimer = null;
            }

            BleManager.unbind();
            unregisterReceiver(bluetoothStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(int second) {
        // After stopScan has nulled the timer, a late tick leaves the restored scan label alone.
        if (countdownTimer != null) {
            String message = ResUtils.getFormattedString(this, R.string.format_count_down_scan, second);
            btnScan.setText(message);
        }
    }

    @Override
    public void onFinish() {
        // Called when the countdown ends on its own, giving the same button state as stopScan
        // without stopping the scanner here.
        btnScan.setEnabled(true);
        btnScan.setText(R.string.scan);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            LogUtils.log("权限数组==>" + grantResults.length);
            // On any denial, a dialog offers the app settings; if granted, the flow continues
            // exactly as when permissions were already held.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                LogUtils.log("打开蓝牙==>" + grantResults.length);
                openBluetooth();
            } else {
                LogUtils.log("权限拒绝==>" + grantResults.length);
                // 没有必要权限，弹出提示对话框
                showPermissionDeniedDialog();
            }
        }
    }

    @OnClick(R.id.bluetoothHelp)
    public void toHelperFace() {
        startActivity(new Intent(this, BlueHelpActivity.class));
    }

    /**
     * 显示一个无定位权限的对话框
     */
    public final void showPermissionDeniedDialog() {
        String message = ResUtils.getString(this, R.string.hint_permission_denied_location);
        String configure = ResUtils.getString(this, R.string.go_config);
        RemindDialog dialog = new RemindDialog(this, message, configure);
        dialog.setResultListener(new RemindDialog.RemindResultListener() {
            @Override
            public void onCancelled(RemindDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onConfirmed(RemindDialog dialog) {
                dialog.cancel();
                // The screen closes after opening settings, so the user comes back to it fresh and
                // permissions are checked again in initView.
                PermissionUtils.openAppSettings(BluetoothScanActivity.this, 1);
                finish();
            }
        });
        dialog.show();
    }
}
