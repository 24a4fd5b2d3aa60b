/*
 * Drives the app end to end under Robolectric. The setup provides a registered user with a home
 * and a lock, a shadowed Bluetooth adapter whose GATT connections are routed to a BluetoothLock,
 * and a bindable BleService. The first test walks the scan screen and then the connect screen, and
 * checks the bytes the lock received and the texts shown. The second test checks that
 * BleListenerDispatcher keeps delivering events when a listener removes itself during dispatch.
 * Helpers such as register, login, addHome, addLock, screen and await come from LSupport.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrera.xiaoyu.R;
import com.ralbedex.sharedata.Home;

import org.ble4.sdk.BleService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import app.ble.core.listener.BleEventListener;
import app.ble.gatt.BleEventBroadcaster;
import app.ble.gatt.BleListenerDispatcher;
import standin.lock.BluetoothLock;
import standin.lock.LockGattLink;

/**
 * The scan screen finds the stand-in lock, the connect screen connects to it over GATT,
 * reads its version and hands what the lock said on to the lock platform (commitBluetoothUpData),
 * then asks the platform for the commands to send down.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSyncTest extends LSupport {

    @Test
    public void scanFindsTheLockAndConnectReadsItsVersionAndSyncsWithThePlatform() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a user whose home holds this lock, so the platform takes what the lock says
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        // The address and the lock id are built from parts of the phone number, so they change
        // with the phone each run uses.
        BluetoothLock lock = new BluetoothLock("C8:FD:19:00:00:" + phone.substring(9), "LK" + phone.substring(3), "YM-S1", "H2.1", "F3.4");
        Home home = addHome("Flat " + phone);
        addLock(home, "Front door", lock.lockId);

        // the phone: Bluetooth on, permissions given, the lock advertising its id
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(lock.address);
        // The device's name is the lock id, the value the scan list row is compared against and
        // the serial passed to the connect screen.
        shadowOf(device).setName(lock.lockId);
        // the radio: a GATT connection to this device reaches the lock
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt g = shadowOf(gatt);
            // Replaces the app's callback with a LockGattLink built around it and the lock, so
            // events on this connection go through the link first.
            g.setGattCallback(new LockGattLink(lock, g.getGattCallback()));
            // Service discovery on this connection then finds the lock's service, and
            // notifications may be enabled on its notify characteristic.
            g.addDiscoverableService(lock.getGattService());
            g.allowCharacteristicNotification(lock.getNotifyCharacteristic());
        });
        // the app's Bluetooth service, handed to whoever binds it (the host's part)
        BleService service = Robolectric.buildService(BleService.class).create().get();
        // Any bindService for BleService now receives this binder, the one onBind returns to every
        // client.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), service.onBind(new Intent()));

        // The scan screen starts with the lock id as its serial extra; setup takes it through
        // create, start and resume.
        Activity scan = Robolectric.buildActivity(screen("com.ixrera.lock.module.bluetooth.scan.BluetoothScanActivity"),
                new Intent().putExtra("serial", lock.lockId)).setup().get();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        await("the scan to start", () -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        // The test walks a copy, so a callback that stops the scan while handling the result
        // cannot change the list mid-iteration.
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            // Delivers the device once, with rssi -48 and no scan record.
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -48, 0));
        }
        RecyclerView list = scan.findViewById(R.id.recyclerView);
        View row = await("the lock in the list", () -> {
            // Measuring and laying out the list on each poll makes it create rows for whatever its
            // adapter now holds.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0 ? list.getChildAt(0) : null;
        });
        assertEquals(lock.lockId, ((TextView) row.findViewById(R.id.txtDeviceName)).getText().toString());
        // Clicking connect starts the connect screen; the test reads the started intent from the
        // shadow instead of launching it.
        row.findViewById(R.id.btnConnect).performClick();
        Intent toConnect = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.ixrera.lock.module.bluetooth.connect.BluetoothConnectActivity", toConnect.getComponent().getClassName());
        assertEquals(lock.lockId, toConnect.getStringExtra("serial"));

        // The connect screen is built from that same intent, so it receives the serial the scan
        // screen passed.
        Activity connect = Robolectric.buildActivity(screen(toConnect.getComponent().getClassName()), toConnect).setup().get();
        TextView version = connect.findViewById(R.id.txtFirmwareVerVal);
        TextView progress = connect.findViewById(R.id.txtBleInfo);
        await("the lock's version on screen", () -> version.getText().length() > 0);
        // The lock records every write in received, and the first entry must be exactly the
        // one-byte READ_INFO command.
        assertArrayEquals("the first command is read-info", new byte[]{BluetoothLock.READ_INFO}, lock.received.get(0));
        // the presenter shows (model, hardware, firmware) as (version, signal, number)
        assertEquals(lock.lockModel, version.getText().toString());
        String synced = connect.getString(R.string.synchronous_success);
        String fetching = connect.getString(R.string.getDownData);
        // Both texts are searched for in the same progress view, so the view must hold more than
        // the latest step.
        await("the upload to the platform and the fetch of down data",
                () -> progress.getText().toString().contains(synced) && progress.getText().toString().contains(fetching));
        assertTrue(progress.getText().toString().contains(connect.getString(R.string.ble_connect_success)));
    }

    /** A listener that stops listening while an event is handed out leaves later events flowing. */
    @Test
    public void eventsStillReachTheAppAfterAListenerLeavesDuringOne() {
        // No Android component is needed here: the broadcaster and the dispatcher are wired
        // directly.
        BleEventBroadcaster service = new BleEventBroadcaster();
        BleListenerDispatcher app = new BleListenerDispatcher();
        // what binding the service does (BleHandler.onServiceConnected → registerCallback)
        service.registerCallback(app);
        List<Boolean> heard = new ArrayList<>();
        app.addListener(new StateListener(heard::add));
        // a screen's one-shot listener that stops listening once the link drops
        StateListener oneShot = new StateListener(null);
        // This listener removes itself from the dispatcher on its first event, while that event is
        // still being handed out.
        oneShot.onState = connected -> app.removeListener(oneShot);
        app.addListener(oneShot);

        service.onConnectionStateChanged(false);
        service.onConnectionStateChanged(true);
        // heard gets both events only if the removal during the first event did not stop or break
        // delivery of the second.
        assertEquals(Arrays.asList(false, true), heard);
    }

    /**
     * Forwards only connection-state changes to onState; the other callbacks are left empty
     * because the test looks only at state changes.
     */
    private static class StateListener implements BleEventListener {
        Consumer<Boolean> onState;

        StateListener(Consumer<Boolean> onState) {
            this.onState = onState;
        }

        @Override
        public void onConnectionStateChanged(boolean isConnection) {
            onState.accept(isConnection);
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onServicesDiscovered() {
        }

        @Override
        public void onDescriptorWritten(String serviceUuid, String uuid, String descriptorUuid, byte[] data, boolean bValid) {
        }

        @Override
        public void onCharacteristicWritten(String serviceUuid, String uuid, byte[] data, boolean bValid) {
        }

        @Override
        public void onCharacteristicChanged(String serviceUuid, String uuid, byte[] data) {
        }
    }
}
