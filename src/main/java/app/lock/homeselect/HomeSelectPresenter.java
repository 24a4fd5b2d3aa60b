/*
 * Declares no methods of its own; it only extends AppMarker for this package's presenter.
 */
package app.lock.homeselect;

import app.base.AppMarker;

public interface HomeSelectPresenter extends AppMarker {
}
