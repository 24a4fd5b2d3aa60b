/*
 * Service-side implementation of the remote BLE interface; it owns at most one BluetoothGatt and
 * the address it was opened for. Every GATT operation runs under one lock, so connect and
 * disconnect cannot replace gatt while another method is using it. Writes and notification setup
 * resolve the service, the characteristic and, for descriptors, the descriptor by UUID string,
 * returning false at the first missing piece; results arrive later through BleGattCallback.
 * Callback registration is passed to the shared BleEventBroadcaster, which BleGattCallback feeds.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import ble.intface.BleCallback;
import app.ble.intface.BleHandler;

import java.util.UUID;

public class BleServiceImpl extends BleHandler.BleHandlerStub {

    public final Object lock = new Object();
    /**
     * Set only together with a non-null gatt and cleared together with it.
     */
    public  String connectedAddress;

    public Context context;
    /** Bluetooth API */
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;

    // 当前连接实例
    public BluetoothGatt gatt;

    public BleServiceImpl(Context context){
        this.context = context;

        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing BluetoothManager leaves bluetoothAdapter null.
        if(bluetoothManager != null){
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    @Override
    public boolean connect(String address, boolean autoConnect) throws RemoteException {
        synchronized (lock) {
            if (TextUtils.isEmpty(address)) {
                return false;
            }

            // 处理连接
            if (gatt != null && !TextUtils.isEmpty(connectedAddress)) {
                // Reconnecting to the same device reuses the existing gatt: disconnect then
                // connect on the same object, returning whether the reconnect started.
                if (connectedAddress.matches(address)) {
                    gatt.disconnect();
                    return gatt.connect();
                }
            }

            // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
            // Bluetooth address.
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            // Any previous gatt is closed before being replaced.
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
                connectedAddress = null;
            }
            // Every connection uses the single BleGattCallback, so its events reach
            // BleEventBroadcaster whichever device is connected.
            gatt = device.connectGatt(context, autoConnect, BleGattCallback.getInstance());
            if (gatt != null) {
                connectedAddress = address;
                // connect is also called on the returned gatt, and its result is what the caller
                // receives.
                return gatt.connect();
            }

            return false;
        }
    }

    @Override
    public boolean disconnect() throws RemoteException {
        synchronized (lock) {
            boolean succeeded = false;

            // Returns true only when an open gatt existed; close releases it, so the next connect
            // opens a new one.
            if (gatt != null) {
                gatt.disconnect();

                gatt.close();
                gatt = null;

                connectedAddress = null;
                succeeded = true;
            }

            return succeeded;
        }
    }

    @Override
    public boolean writeCharacteristic(String serviceUuid, String uuid, byte[] data) throws RemoteException {
        synchronized (lock) {
            if (gatt == null || data == null) {
                return false;
            }
            if (TextUtils.isEmpty(serviceUuid) || TextUtils.isEmpty(uuid)) {
                return false;
            }

            // UUID.fromString throws IllegalArgumentException for a malformed string, and this
            // method does not catch it.
            BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString(serviceUuid));
            if (bluetoothGattService == null) {
                return false;
            }

            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString(uuid));
            if (characteristic == null) {
                return false;
            }

            // 设置写入数据，数据写入等待写入队列发送
            if (characteristic.setValue(data)) {
                // true means the write was handed to the Bluetooth stack, and completion comes
                // later through onCharacteristicWrite.
                return gatt.writeCharacteristic(characteristic);
            }

            return false;
        }
    }

    @Override
    public boolean sendData(String serviceUuid, String uuid, String descriptorUuid, byte[] data) throws RemoteException {
        synchronized (lock) {
            if(gatt == null){
                return false;
            }

            if (TextUtils.isEmpty(serviceUuid) || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(descriptorUuid)) {
                return false;
            }

            BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString(serviceUuid));
            if (bluetoothGattService == null) {
                return false;
            }

            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString(uuid));
            if (characteristic == null) {
                return false;
            }

            // descriptorUuid is the third lookup level; GattSubscription sends the
            // notification-enable value through this path.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(descriptorUuid));
            if (descriptor == null) {
                return false;
            }

            if (descriptor.setValue(data)) {
                return gatt.writeDescriptor(descriptor);
            }

            return false;
        }
    }

    @Override
    public void discoverServices() throws RemoteException {
        synchronized (lock) {
            if (gatt != null) {
                gatt.discoverServices();
            }
        }
    }

    @Override
    public boolean enableNotify(String serviceUuid, String uuid, boolean enable) throws RemoteException {
        synchronized (lock) {
            if (gatt == null) {
                return false;
            }

            if (TextUtils.isEmpty(serviceUuid) || TextUtils.isEmpty(uuid)) {
                return false;
            }

            BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString(serviceUuid));
            if (bluetoothGattService == null) {
                return false;
            }

            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString(uuid));
            if (characteristic == null) {
                return false;
            }

            // This only turns on local delivery of notifications; the device starts sending them
            // after the descriptor write done through sendData.
            return gatt.setCharacteristicNotification(characteristic, enable);
        }
    }

    @Override
    public void registerCallback(BleCallback callback) throws RemoteException {
        // Callbacks go to the process-wide broadcaster, not to this instance.
        BleEventBroadcaster.getInstance().registerCallback(callback);
    }

    @Override
    public void unregisterCallback(BleCallback callback) throws RemoteException {
        BleEventBroadcaster.getInstance().unregisterCallback(callback);
    }
}
