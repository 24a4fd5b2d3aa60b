package app.ble.core;

import app.ble.core.listener.BleEventListener;

/**
 * BleEventListener 抽象包装器
 */
public abstract class AbstractBleListener implements BleEventListener{
}
