package app.ui.lock.setting;

import app.base.AppMarker;

/**
 * Presenter side of the locker screen: door commands, directives, notification settings and
 * unbinding.
 */
public interface SettingMarker extends AppMarker {

    void unlockDoor();

    void lockDoor();

    void sendDirective();

    void disableNotifications();

    void loadNotOpenDoorSettings();

    void loadUserMsgPush();

    void unbindLock();
}
