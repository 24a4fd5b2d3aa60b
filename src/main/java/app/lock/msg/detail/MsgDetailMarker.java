package app.lock.msg.detail;

import app.base.AppMarker;

/**
 * Empty marker interface that tags the message detail screen under the app marker.
 */
public interface MsgDetailMarker extends AppMarker {
}
