/*
 * Adds nothing to SessionView; it only gives this package its own view type.
 */
package app.lock.setup2;

import app.base.SessionView;

public interface SetupView extends SessionView {
}
