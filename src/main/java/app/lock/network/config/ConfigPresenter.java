/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.network.config;

import app.base.AppMarker;

public interface ConfigPresenter extends AppMarker {
}
