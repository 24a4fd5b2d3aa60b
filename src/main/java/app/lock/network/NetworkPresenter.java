/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.network;

import app.base.AppMarker;

public interface NetworkPresenter extends AppMarker {
}
