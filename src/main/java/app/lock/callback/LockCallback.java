/*
 * Empty interface whose whole contract comes from extending SessionView.
 */
package app.lock.callback;

import app.base.SessionView;

public interface LockCallback extends SessionView {
}
