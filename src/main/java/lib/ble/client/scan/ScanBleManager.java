/*
 * Wraps Android's LE scanner in a single process-wide manager; init must run before getInstance.
 * init creates the manager from a Context. startScan begins a scan and schedules stopRunnable on
 * the main-thread handler, and the shared scanCallback routes every result through onFound, which
 * filters repeats with foundAddresses before calling the listener. stopScan, the timer and a scan
 * failure all clear the scanning flag that isScanning reports.
 */
package lib.ble.client.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bluetooth LE scan over the adapter's BluetoothLeScanner. A scan runs for the given number of
 * seconds or until stopScan, and reports each device once per scan to the listener, on the main
 * thread.
 */
public class ScanBleManager {

    public static ScanBleManager instance;

    public Context context;

    public BluetoothAdapter bluetoothAdapter;

    /**
     * Kept from startScan so that stopScan stops the same scanner the scan was started on.
     */
    public BluetoothLeScanner scanner;

    public ScanBleListener listener;

    public boolean scanning;

    /** Addresses already reported in the running scan. */
    public final Set<String> foundAddresses = new HashSet<>();

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the one posted by
     * startScan.
     */
    public final Runnable stopRunnable = this::stopScan;

    /**
     * The same callback object is passed to both startScan and stopScan, which is how the scanner
     * matches the stop call to its scan.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onFound(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onFound(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan cancels its timer and clears the flag, so a later startScan skips
            // stopScan and begins afresh.
            handler.removeCallbacks(stopRunnable);
            scanning = false;
        }
    };

    /**
     * Creates the manager on the first call; later calls keep it, so a scan in progress and its
     * listener survive. Only the application context is kept.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new ScanBleManager(context.getApplicationContext());
        }
    }

    public static ScanBleManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("ScanBleManager not init !");
        }
        return instance;
    }

    public static boolean isScanning() {
        return instance != null && instance.scanning;
    }

    /**
     * The adapter stays null when the Bluetooth service is absent, and startScan then does
     * nothing.
     */
    public ScanBleManager(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    public void setOnScanBleDeviceListener(ScanBleListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a scan that stops by itself after the given seconds. A scan still running is stopped
     * first. Nothing starts while the adapter is off.
     */
    public void startScan(int seconds) {
        if (scanning) {
            stopScan();
        }
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // The set is cleared for each scan, so a device seen in an earlier scan is reported again.
        foundAddresses.clear();
        scanning = true;
        scanner.startScan(scanCallback);
        // The multiplication is done in long, so a large seconds value cannot overflow int; 10
        // seconds posts the stop 10000 ms later.
        handler.postDelayed(stopRunnable, seconds * 1000L);
    }

    public void stopScan() {
        // The timer is cancelled even when no scan is running, so a stop left pending cannot cut
        // short a later scan.
        handler.removeCallbacks(stopRunnable);
        if (!scanning) {
            return;
        }
        scanning = false;
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    public void onFound(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        // Set.add returns false for an address already present, so a second result for the same
        // device returns here.
        if (device == null || !foundAddresses.add(device.getAddress())) {
            return;
        }
        if (listener != null) {
            listener.onDeviceFound(device, result.getRssi());
        }
    }

    /**
     * Receives each device found during a scan.
     */
    public interface ScanBleListener {
        void onDeviceFound(BluetoothDevice device, int rssi);
    }
}
