package app.lock.ui.lockdevice;

import app.base.AppMarker;

/**
 * 门锁列表
 */
public interface LockListView extends AppMarker {}
