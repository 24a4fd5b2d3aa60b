/*
 * Empty extension of SessionView with no methods of its own.
 */
package app.ui.lock.unlocker;

import app.base.SessionView;

public interface UnlockerMarker extends SessionView {
}
