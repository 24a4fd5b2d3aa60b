package app.ui.lock.notify;

import app.base.AppMarker;

/**
 * Marker type for the notification screen; it declares no members.
 */
public interface NotifyMarker extends AppMarker {
}
