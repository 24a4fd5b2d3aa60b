/*
 * Service-side fan-out of GATT events to remote clients. BleGattCallback calls the
 * BleEventListener methods here, and each event is sent to every BleCallback registered through
 * BleServiceImpl. Callbacks are kept in a RemoteCallbackList, which drops clients whose process
 * has died. One lock guards registration and every broadcast, so broadcasts never overlap and a
 * registration waits for a running broadcast to finish. Several events go out under callback
 * methods with other names, and BleListenerDispatcher maps them back on the client side.
 */
package app.ble.gatt;

import android.os.RemoteCallbackList;

import app.ble.core.listener.BleEventListener;

import ble.intface.BleCallback;

public class BleEventBroadcaster implements BleEventListener{

    public static BleEventBroadcaster instance;

    public final Object lock = new Object();

    public RemoteCallbackList<BleCallback> callbacks;

    /**
     * Created lazily on first use; BleGattCallback and BleServiceImpl both reach the same instance
     * through it.
     */
    public static BleEventBroadcaster getInstance() {
        if (instance == null) {
            instance = new BleEventBroadcaster();
        }
        return instance;
    }

    public BleEventBroadcaster() {
        callbacks = new RemoteCallbackList<>();
    }

    public void registerCallback(BleCallback callback) {
        synchronized (lock) {
            // Null callbacks are ignored rather than passed to the list.
            if (callback == null) {
                return;
            }
            callbacks.register(callback);
        }
    }

    public void unregisterCallback(BleCallback callback) {
        synchronized (lock) {
            if (callback == null) {
                return;
            }
            callbacks.unregister(callback);
        }
    }

    @Override
    public void onConnectionStateChanged(boolean isConnection) {
        // Holding the lock matters because RemoteCallbackList allows only one broadcast at a time,
        // and a second beginBroadcast before finishBroadcast would throw.
        synchronized (lock) {
            try {
                // beginBroadcast must be matched by finishBroadcast, so the finish runs in a
                // finally block.
                int n = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < n; ++i) {
                        BleCallback item = callbacks.getBroadcastItem(i);
                        // An exception from one callback ends the loop, so the remaining callbacks
                        // miss this event; the outer catch logs it.
                        item.onConnectState(isConnection);
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onDisconnected() {
        synchronized (lock) {
            try {
                int n = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < n; ++i) {
                        BleCallback item = callbacks.getBroadcastItem(i);
                        // The disconnect event is sent through the callback method named
                        // onConnected, and BleListenerDispatcher turns it back into
                        // onDisconnected.
                        item.onConnected();
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onServicesDiscovered() {
        synchronized (lock) {
            try {
                int n = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < n; ++i) {
                        BleCallback item = callbacks.getBroadcastItem(i);
                        // Service discovery is sent through the callback method named
                        // onDisconnected, and the dispatcher maps it back to onServicesDiscovered.
                        item.onDisconnected();
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onDescriptorWritten(String serviceUuid, String uuid, String descriptorUuid, byte[] data, boolean bValid) {
        synchronized (lock) {
            try {
                int n = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < n; ++i) {
                        BleCallback item = callbacks.getBroadcastItem(i);
                        // Descriptor-write results travel as onDataReceived with the same five
                        // arguments in the same order.
                        item.onDataReceived(serviceUuid, uuid, descriptorUuid, data, bValid);
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onCharacteristicWritten(String serviceUuid, String uuid, byte[] data, boolean bValid) {
        synchronized (lock) {
            try {
                int n = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < n; ++i) {
                        BleCallback item = callbacks.getBroadcastItem(i);
                        // Characteristic-write results travel as onNotifyData.
                        item.onNotifyData(serviceUuid, uuid, data, bValid);
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(String serviceUuid, String uuid, byte[] data) {
        synchronized (lock) {
            try {
                int n = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < n; ++i) {
                        BleCallback item = callbacks.getBroadcastItem(i);
                        // Notifications from the device travel as onReadData.
                        item.onReadData(serviceUuid, uuid, data);
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
