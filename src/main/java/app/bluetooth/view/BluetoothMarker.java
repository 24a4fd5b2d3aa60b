package app.bluetooth.view;

import app.base.AppMarker;

/**
 * <p>
 * 蓝牙Marker
 */
public interface BluetoothMarker extends AppMarker {

}
