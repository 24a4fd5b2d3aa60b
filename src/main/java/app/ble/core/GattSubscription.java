/*
 * Drives one notification setup and relays its data. After a connection succeeds it starts service
 * discovery, then writes the notification-enable value to the configured descriptor; once that
 * write is confirmed it enables notifications and reports the outcome. Write confirmations and
 * incoming notifications that match the stored identifiers are passed to a single DataCallback.
 * The object registers itself with the dispatcher when constructed, so BleHandler.init must have
 * run, and it keeps receiving events until unregister is called.
 */
package app.ble.core;

import android.bluetooth.BluetoothGattDescriptor;

import lib.ble.gatt.util.ByteUtils;

public class GattSubscription extends AbstractBleListener {

    public DataCallback callback;

    // 服务标识
    public String deviceAddress;
    // 写入特征标识
    public String writeUuid;
    // 通知特征标识
    public String serviceUuid;
    // 描述符标识
    public String characteristicUuid;

    /**
     * deviceAddress, serviceUuid and characteristicUuid are passed to writeDescriptor and become
     * the service, characteristic and descriptor UUIDs in BleServiceImpl.sendData.
     */
    public GattSubscription(String address, String writeUuid, String serviceUuid, String characteristicUuid) {
        this.deviceAddress = address;
        this.writeUuid = writeUuid;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;

        BleHandler.getInstance().addListener(this);
    }

    public void setOnBleDatListener(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConnectionStateChanged(boolean isConnection) {
        // 连接成功
        if (isConnection) {
            // 连接 discoverService
            BleHandler.getInstance().discoverServices();
            // Success does not call the callback; state is reported only after the descriptor
            // write completes.
            return;
        }

        // 连接失败，回调更新状态
        if(callback != null){
            callback.onStateChanged(false);
        }
    }

    @Override
    public void onDisconnected() {
        if(callback != null){
            callback.onStateChanged(false);
        }
    }

    @Override
    public void onServicesDiscovered() {
        // Writing this value to the descriptor is what asks the device to start sending
        // notifications.
        byte[] descriptorValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;

        // 写 CCC descriptor 启动蓝牙数据返回通知
        BleHandler.getInstance().writeDescriptor(deviceAddress, serviceUuid, characteristicUuid, descriptorValue);
    }

    public void connect(String address){
        BleHandler.getInstance().connect(address, false);
    }

    public void disconnect(){
        BleHandler.getInstance().disconnect();
    }

    @Override
    public void onDescriptorWritten(String address, String serviceUuid, String uuid, byte[] value, boolean status) {
        boolean result = false;

        // All four must match: the event's service, characteristic and descriptor identifiers and
        // the value written. Any other descriptor write reports false to the callback.
        if (address.equals(deviceAddress)
                && serviceUuid.equals(this.serviceUuid)
                && uuid.equals(characteristicUuid)
                && ByteUtils.bytesEqual(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, value)) {
            // Notifications are then enabled on the first two identifiers, and result stays false
            // if this fails.
            if(BleHandler.getInstance().setNotification(address, serviceUuid, true)){
                result = true;
            }
        }

        if(callback != null){
            callback.onStateChanged(result);
        }
    }

    @Override
    public void onCharacteristicWritten(String address, String serviceUuid, byte[] data, boolean status) {
        // 此事件仅处理 write 属性
        if(address.equals(deviceAddress)
                && serviceUuid.equals(writeUuid)){
            // The first two event arguments are the service and characteristic UUIDs from
            // BleGattCallback, matched here against deviceAddress and writeUuid.
            if(callback != null){
                callback.onCharacteristicWritten(data, status);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(String address, String serviceUuid, byte[] data) {
        // 此事件仅处理 notify 属性
        if(address.equals(deviceAddress)
                && serviceUuid.equals(this.serviceUuid)){
            // Matched like write confirmations, but against serviceUuid, the characteristic whose
            // notifications were enabled.
            if(callback != null){
                callback.onCharacteristicChanged(data);
            }
        }
    }

    public void writeCharacteristic(byte[] data) {
        BleHandler.getInstance().writeCharacteristic(deviceAddress, writeUuid, data);
    }

    public void unregister(){
        // Must be called to stop events, because the dispatcher otherwise keeps this object in its
        // list.
        BleHandler.getInstance().removeListener(this);
    }

    public interface DataCallback{
        void onStateChanged(boolean state);

        void onCharacteristicWritten(byte[] data, boolean status);

        void onCharacteristicChanged(byte[] data);
    }
}
