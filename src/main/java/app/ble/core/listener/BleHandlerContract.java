/*
 * Empty interface that BleHandler implements; it declares no methods.
 */
package app.ble.core.listener;

public interface BleHandlerContract {
}
