/*
 * Empty extension of SessionView, not AppMarker, that adds no methods of its own.
 */
package app.ui.lock.info;

import app.base.SessionView;

public interface InfoMarker extends SessionView {
}
