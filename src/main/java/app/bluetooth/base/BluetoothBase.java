/*
 * Empty interface that only extends SessionView and adds no methods.
 */
package app.bluetooth.base;

import app.base.SessionView;

public interface BluetoothBase extends SessionView {
}
