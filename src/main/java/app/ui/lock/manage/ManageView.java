/*
 * Session view for managing one lock: it supplies the SmartLock, Home and HomeLock, accepts a
 * BloothSetting, refreshes its detail display, and receives delete, exit-manager and
 * factory-recover events.
 */
package app.ui.lock.manage;

import app.base.SessionView;

import com.ralbedex.entity.BloothSetting;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

public interface ManageView extends SessionView {

    void refreshDetail();

    SmartLock getLock();

    Home getHome();

    HomeLock getHomeLock();

    void setBluetoothSetting(BloothSetting bloothSetting);

    void onDeleteLockEvent();

    void onExitManagerEvent();

    void onRecoverFactoryEvent();

}
