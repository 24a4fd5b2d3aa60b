// Stand-in for the radio link between the phone's GATT client and the Bluetooth lock
// (BluetoothLock). It sits in front of the app's BluetoothGattCallback: every GATT event reaches
// the app later, on the handler's thread (the main thread by default), as on a phone where GATT
// callbacks arrive on their own thread and never inside the call that caused them. A successful
// write to the lock's write characteristic is handed to the lock, and the lock's replies come
// back as notifications of its notify characteristic once the app has enabled them through the
// CCC descriptor. Plain Android API only.
package standin.lock;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class LockGattLink extends BluetoothGattCallback {

    public final BluetoothLock lock;
    public final BluetoothGattCallback app;
    public final Handler handler;

    /** Set when the app writes ENABLE_NOTIFICATION_VALUE to the notify characteristic's CCC descriptor. */
    public volatile boolean notifying;

    public LockGattLink(BluetoothLock lock, BluetoothGattCallback app) {
        this(lock, app, new Handler(Looper.getMainLooper()));
    }

    public LockGattLink(BluetoothLock lock, BluetoothGattCallback app, Handler handler) {
        this.lock = lock;
        this.app = app;
        this.handler = handler;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            notifying = false;
        }
        handler.post(() -> app.onConnectionStateChange(gatt, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        handler.post(() -> app.onServicesDiscovered(gatt, status));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        byte[] value = copy(descriptor.getValue());
        if (status == BluetoothGatt.GATT_SUCCESS
                && BluetoothLock.CCCD_UUID.equals(descriptor.getUuid())
                && descriptor.getCharacteristic() != null
                && BluetoothLock.NOTIFY_UUID.equals(descriptor.getCharacteristic().getUuid())) {
            notifying = Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, value);
        }
        handler.post(() -> {
            descriptor.setValue(value);
            app.onDescriptorWrite(gatt, descriptor, status);
        });
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = copy(characteristic.getValue());
        handler.post(() -> {
            characteristic.setValue(value);
            app.onCharacteristicWrite(gatt, characteristic, status);
        });
        if (status != BluetoothGatt.GATT_SUCCESS || !BluetoothLock.WRITE_UUID.equals(characteristic.getUuid())) {
            return;
        }
        List<byte[]> replies = lock.onWrite(value);
        if (notifying) {
            for (byte[] packet : replies) {
                notifyApp(gatt, packet);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = copy(characteristic.getValue());
        handler.post(() -> {
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic);
        });
    }

    /** One notification of the lock's notify characteristic, delivered in order after earlier events. */
    public void notifyApp(BluetoothGatt gatt, byte[] packet) {
        BluetoothGattCharacteristic notify = lock.getNotifyCharacteristic();
        handler.post(() -> {
            notify.setValue(packet);
            app.onCharacteristicChanged(gatt, notify);
        });
    }

    private static byte[] copy(byte[] value) {
        return value == null ? null : value.clone();
    }
}
