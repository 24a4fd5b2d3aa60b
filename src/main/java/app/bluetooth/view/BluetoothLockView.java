/*
 * Declares what a Bluetooth lock view supplies: getters for the device name, activity and device,
 * plus disconnect, reconnect, status-code and command-sending calls.
 */
package app.bluetooth.view;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import app.base.SessionView;

/**
 * <p>
 * 蓝牙视图
 */
public interface BluetoothLockView extends SessionView {

    String getDeviceName();

    Activity getActivity();

    void disconnect();

    BluetoothDevice getBluetoothDevice();

    void sendCommand(String address, String hexStr, String type);

    void onStatusChanged(int code);

    void reconnect();

}
