/*
 * Client-side receiver for the service's callbacks. As a BleCallback stub it is registered with
 * the bound service by BleHandler, and it relays each incoming call to every BleEventListener in
 * its list, in insertion order. It reverses the renaming done by BleEventBroadcaster, so
 * onConnected delivers onDisconnected and onDisconnected delivers onServicesDiscovered.
 */
package app.ble.gatt;

import android.os.RemoteException;

import app.ble.core.listener.BleEventListener;

import ble.intface.BleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc Event Dispatcher
 */

public class BleListenerDispatcher extends BleCallback.BleCallbackStub {

    public static BleListenerDispatcher instance;

    public List<BleEventListener> listeners;

    public BleListenerDispatcher(){
        listeners = new ArrayList<>();
    }

    public static BleListenerDispatcher getInstance(){
        if(instance == null){
            instance = new BleListenerDispatcher();
        }
        return instance;
    }

    public void addListener(BleEventListener listener){
        // Duplicates by equals are skipped, so adding the same listener twice still gives one
        // delivery per event.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void removeListener(BleEventListener listener){
        listeners.remove(listener);
    }

    @Override
    public void onConnectState(boolean isConnection) throws RemoteException {
        // There is no try/catch here, so an exception from one listener stops delivery to the
        // listeners after it.
        for (BleEventListener listener: listeners) {
            listener.onConnectionStateChanged(isConnection);
        }
    }

    @Override
    public void onConnected() throws RemoteException {
        for (BleEventListener listener: listeners) {
            listener.onDisconnected();
        }
    }

    @Override
    public void onDisconnected() throws RemoteException {
        for (BleEventListener listener: listeners) {
            listener.onServicesDiscovered();
        }
    }

    @Override
    public void onDataReceived(String serviceUuid, String uuid, String descriptorUuid, byte[] data, boolean bValid) throws RemoteException {
        for (BleEventListener listener: listeners) {
            listener.onDescriptorWritten(serviceUuid, uuid, descriptorUuid, data, bValid);
        }
    }

    @Override
    public void onNotifyData(String serviceUuid, String uuid, byte[] data, boolean bValid) throws RemoteException {
        for (BleEventListener listener: listeners) {
            // Arrives for characteristic-write results and delivers them unchanged to each
            // listener.
            listener.onCharacteristicWritten(serviceUuid, uuid, data, bValid);
        }
    }

    @Override
    public void onReadData(String serviceUuid, String uuid, byte[] data) throws RemoteException {
        for (BleEventListener listener: listeners) {
            listener.onCharacteristicChanged(serviceUuid, uuid, data);
        }
    }

}
