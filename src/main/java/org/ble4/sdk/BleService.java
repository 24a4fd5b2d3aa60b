/*
 * An Android Service that creates the GATT binder once in onCreate and returns that same binder to
 * every bind. It disconnects the binder when the service is destroyed.
 */
package org.ble4.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.ble.gatt.BleServiceImpl;

/**
 * Bluetooth service bound by app.ble.core.BleHandler. It holds the one GATT connection
 * (BleServiceImpl) and hands it to every client that binds.
 */
public class BleService extends Service {

    public BleServiceImpl binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new BleServiceImpl(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The service ends when its last client unbinds, so the connection it holds is closed here.
     */
    @Override
    public void onDestroy() {
        try {
            // A disconnect failure is printed, so super.onDestroy still runs.
            if (binder != null) {
                binder.disconnect();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
