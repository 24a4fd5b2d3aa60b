package app.ui.lock.notify;

import app.base.AppMarker;

/**
 * Presenter side of the lock notification screen: the system notification switch.
 */
public interface NotifyMarker extends AppMarker {

    void openNotificationSetting();

    void checkNotificationEnabled();
}
