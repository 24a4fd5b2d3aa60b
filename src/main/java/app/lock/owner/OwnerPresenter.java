/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.owner;

import app.base.AppMarker;

public interface OwnerPresenter extends AppMarker {
}
