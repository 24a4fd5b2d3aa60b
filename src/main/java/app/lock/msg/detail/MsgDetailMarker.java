package app.lock.msg.detail;

import app.base.AppMarker;

/**
 * Presenter side of the message detail screen: mark the message as read.
 */
public interface MsgDetailMarker extends AppMarker {

    void markAsRead();
}
