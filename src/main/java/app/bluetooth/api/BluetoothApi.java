/*
 * Empty interface that only inherits AppMarker and declares no members of its own.
 */
package app.bluetooth.api;

import app.base.AppMarker;

public interface BluetoothApi extends AppMarker {

}
