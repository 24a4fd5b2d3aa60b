/*
 * Adds nothing to SessionView; it only gives this package its own view type.
 */
package app.lock.network.wifi;

import app.base.SessionView;

public interface WifiView extends SessionView {
}
