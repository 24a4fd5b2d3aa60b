/*
 * Only extends SessionView and adds no methods of its own.
 */
package app.lock.base;

import app.base.SessionView;

public interface LockMarker extends SessionView {

}
