/*
 * Shows the Bluetooth connection and sync screen for a lock. It reads the device and serial from
 * the launching intent and then asks the presenter to connect. The presenter reports back through
 * the view callbacks: progress messages go into a scrolling log, lock details fill their rows, and
 * disconnect or reconnect enable the button that closes the screen. Each UI change is posted with
 * runOnUiThread, so these callbacks may be called from any thread. A receiver for adapter state
 * changes cancels the presenter's timeout when Bluetooth turns off. onDestroy unregisters that
 * receiver and tells the presenter to disconnect.
 */
package com.ixrera.lock.module.bluetooth.connect;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;

import app.bluetooth.view.BluetoothLockView;
import app.util.ResUtils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

/**
 * 蓝牙连接与同步界面
 */
public class BluetoothConnectActivity extends YMBaseActivity<BluetoothConnectPresenter> implements BluetoothLockView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.txtBleInfo)
    public TextView txtBleInfo;                    //进度说明
    @BindView(R.id.btnRetry)
    public Button btnRetry;
    @BindView(R.id.rootView)
    public CoordinatorLayout rootView;
    @BindView(R.id.txtFirmwareVerVal)
    public TextView txtFirmwareVerVal;         //门锁固件版本号
    @BindView(R.id.txtNBSignalVal)
    public TextView txtNBSignalVal;            //门锁NB 信号格数
    @BindView(R.id.txtSimNumberVal)
    public TextView txtSimNumberVal;           //门锁 SIM 卡号
    /**
     * Serial from the intent extra, returned as the device name; null when the extra is absent.
     */
    public String serial;
    /**
     * Device from the BtDevice extra; null if the activity was started without it.
     */
    public BluetoothDevice device;

    /**
     * Registered in initView and unregistered in onDestroy. Every state other than STATE_OFF is
     * ignored, and a missing extra reads as 0.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (state == BluetoothAdapter.STATE_OFF) {
                if (presenter != null) {
                    presenter.cancelTimeoutTimer();
                }
            }
        }
    };

    @Override
    public BluetoothConnectPresenter createPresenter() {
        return new BluetoothConnectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.bluetooth_connection, backClickListener);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered before connecting starts, so turning Bluetooth off at any point during the
        // attempt still reaches the presenter.
        registerReceiver(stateReceiver, filter);
        // The extras are read before connectDevice, so getBluetoothDevice and getDeviceName
        // already return the launch values when connecting begins.
        readIntentExtras();
        // The button stays disabled until disconnect or reconnect enables it, so it cannot close
        // the screen while syncing.
        btnRetry.setEnabled(false);
        presenter.connectDevice();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("BtDevice");
            intent.getStringExtra("bleHost");
            serial = intent.getStringExtra("serial");
        }
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    @Override
    public String getDeviceName() {
        return serial;
    }

    /**
     * Appends the message and a newline to the log, then scrolls so the newest line stays in view.
     */
    @Override
    public void onStatusChanged(int resId) {
        runOnUiThread(() -> {
            // unbind nulls txtBleInfo, so a callback that runs after the binding is cleared does
            // nothing.
            if (txtBleInfo != null) {
                String status = ResUtils.getString(this, resId);
                txtBleInfo.append(status);
                txtBleInfo.append("\n");
                int line = txtBleInfo.getLineCount();
                int lineHeight = txtBleInfo.getLineHeight();
                // Height is lines times line height plus the extra spacing for each line, with the
                // extra cut to an int before multiplying. For 10 lines of 40 px with 4.5 extra:
                // 400 + 4*10 = 440.
                int contentHeight = line * lineHeight + (int) txtBleInfo.getLineSpacingExtra() * line;
                // One line height is kept as margin. For a 300 px view the limit is 260, so 440
                // scrolls by 180.
                int height = txtBleInfo.getHeight() - lineHeight;
                if (contentHeight > height) {
                    int scrollY = contentHeight - height;
                    txtBleInfo.scrollTo(0, scrollY);
                }
            }
        });
    }

    /**
     * Shows the sync-over label and lets the button be pressed.
     */
    @Override
    public synchronized void disconnect() {
        runOnUiThread(() -> {
            btnRetry.setEnabled(true);
            btnRetry.setText(R.string.sync_over);
        });
    }

    /**
     * Shows the success label and lets the button be pressed.
     */
    @Override
    public void reconnect() {
        runOnUiThread(() -> {
            btnRetry.setText(R.string.sync_success);
            btnRetry.setEnabled(true);
        });
    }

    /**
     * The button only closes the screen; all cleanup happens in onDestroy.
     */
    @OnClick(R.id.btnRetry)
    public void retry() {
        finish();
    }

    /**
     * The receiver is unregistered first so a late state change cannot reach the presenter during
     * teardown. Then disconnectBle and disconnect run before the base teardown.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(stateReceiver);
        presenter.disconnectBle();
        presenter.disconnect();
        super.onDestroy();
    }

    /**
     * Fills the lock details. A null or empty value leaves its current text, so a partial update
     * keeps earlier readings.
     */
    @Override
    public void sendCommand(String version, String signal, String number) {
        runOnUiThread(() -> {
            if (!TextUtils.isEmpty(version)) {
                txtFirmwareVerVal.setText(version);
            }
            if (!TextUtils.isEmpty(signal)) {
                // The signal is trimmed only for matching. "99" shows the searching text, "0"
                // shows the failed text, and any other value, such as " 18 ", is shown untrimmed.
                if (signal.trim().equals("99")) {
                    txtNBSignalVal.setText(R.string.nb_signal_search);
                } else if (signal.trim().equals("0")) {
                    txtNBSignalVal.setText(R.string.nb_signal_failed);
                } else {
                    txtNBSignalVal.setText(signal);
                }
            }
            if (!TextUtils.isEmpty(number)) {
                txtSimNumberVal.setText(number);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
