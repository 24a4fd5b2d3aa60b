/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.detail;

import app.base.AppMarker;

public interface DetailPresenter extends AppMarker {
}
