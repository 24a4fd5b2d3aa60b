/*
 * Message screen AppMarker contract; it declares no members of its own.
 */
package app.lock.msg;

import app.base.AppMarker;

public interface MsgMarker extends AppMarker {
}
