/*
 * Receives Android GATT callbacks for the connection opened in BleServiceImpl and turns each one
 * into a BleEventBroadcaster event, with UUIDs as strings and success as a boolean. The helper
 * methods walk from a descriptor or characteristic up to its parent and return an empty string
 * when any link is null. Connection changes are reduced to true or false, and a failed service
 * discovery produces no event.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

public class BleGattCallback extends BluetoothGattCallback{

    public final String getServiceUuid(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return "";
        }

        BluetoothGattService service = characteristic.getService();
        if (service == null) {
            return "";
        }

        // Example: a characteristic inside a service yields that service's UUID string, while one
        // whose getService is null yields an empty string.
        return service.getUuid().toString();
    }

    public final String getCharacteristicUuid(BluetoothGattDescriptor descriptor) {
        if (descriptor == null) {
            return "";
        }

        BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        if (characteristic == null) {
            return "";
        }

        return characteristic.getUuid().toString();
    }

    /**
     * Walks two hops, from descriptor to characteristic to service, and any null link gives an
     * empty string.
     */
    public final String getDescriptorServiceUuid(BluetoothGattDescriptor descriptor) {
        if (descriptor == null) {
            return "";
        }

        BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        return getServiceUuid(characteristic);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The characteristic's own UUID and its current value, which holds the notified bytes, are
        // read directly.
        BleEventBroadcaster.getInstance().onCharacteristicChanged(
                getServiceUuid(characteristic),
                characteristic.getUuid().toString(),
                characteristic.getValue()
        );
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Any status other than GATT_SUCCESS is reported as a failed write.
        boolean bValid = status == BluetoothGatt.GATT_SUCCESS;
        BleEventBroadcaster.getInstance().onCharacteristicWritten(
                getServiceUuid(characteristic),
                characteristic.getUuid().toString(),
                characteristic.getValue(),
                bValid
        );
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // STATE_CONNECTED with a non-success status reports false, STATE_DISCONNECTED reports
        // false whatever the status, and intermediate states such as connecting report nothing.
        if (newState == BluetoothGatt.STATE_CONNECTED){
            if(status == BluetoothGatt.GATT_SUCCESS){
                BleEventBroadcaster.getInstance().onConnectionStateChanged(true);
            }else{
                BleEventBroadcaster.getInstance().onConnectionStateChanged(false);
            }
        }else if (newState == BluetoothGatt.STATE_DISCONNECTED){
            BleEventBroadcaster.getInstance().onConnectionStateChanged(false);
        }
    }

    public static BleGattCallback instance;

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        boolean bValid = status == BluetoothGatt.GATT_SUCCESS;

        // Arguments are the service UUID, characteristic UUID, descriptor UUID, the descriptor's
        // value and the success flag.
        BleEventBroadcaster.getInstance().onDescriptorWritten(
                getDescriptorServiceUuid(descriptor),
                getCharacteristicUuid(descriptor),
                descriptor.getUuid().toString(),
                descriptor.getValue(),
                bValid
        );
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // A failed discovery sends nothing, so listeners waiting for onServicesDiscovered get no
        // signal.
        if(status != BluetoothGatt.GATT_SUCCESS){
            return;
        }

        BleEventBroadcaster.getInstance().onServicesDiscovered();
    }

    public static BleGattCallback getInstance(){
        // Created lazily; BleServiceImpl passes this one instance to every connectGatt call.
        if(instance == null){
            instance = new BleGattCallback();
        }
        return instance;
    }
}
