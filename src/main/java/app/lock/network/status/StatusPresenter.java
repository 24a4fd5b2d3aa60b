/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.network.status;

import app.base.AppMarker;

public interface StatusPresenter extends AppMarker {
}
