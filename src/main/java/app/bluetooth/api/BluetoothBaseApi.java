/*
 * Declares nothing of its own and only takes on the SessionView contract.
 */
package app.bluetooth.api;

import app.base.SessionView;

public interface BluetoothBaseApi extends SessionView {

}
